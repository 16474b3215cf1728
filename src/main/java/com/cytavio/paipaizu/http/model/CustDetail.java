/*
 * Customer details read by getUserDetail: education, marriage and pay fields, a live address and a
 * company address each split into province, city, district and street, the company phone split
 * into area code, number and extension, and three contacts as name and phone number. equals and
 * hashCode ignore BaseEntity's fields.
 */
package com.cytavio.paipaizu.http.model;

import com.cytavio.paipaizu.http.model.base.BaseEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 客户基本信息（居住、工作及联系人）
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class CustDetail extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * Boxed, so an absent id stays null instead of 0.
     */
    private Long custId;

    /**
     *  标记
     */
    private Integer flag;

    /**
     * Every remaining field is kept as text, so pay, dates and periods stay unparsed.
     */
    private String education;
    private String marriage;
    private String salarys;
    private String comPayrollDate;
    private String periods;

    /**
     *  居住地址
     */
    private String liveProvince;
    private String liveCity;
    private String liveDistrict;
    private String liveAddress;

    /**
     *  工作单位
     */
    private String companyName;
    private String companyProvince;
    private String companyCity;
    private String companyDistrict;
    private String companyAddress;
    private String companyTelAreaCode;
    private String companyTelNo;
    private String companyTelExt;

    /**
     *  联系人
     */
    private String familyName;
    private String familyTelNo;
    private String friendName;
    private String friendTelNo;
    private String colleagueName;
    private String colleagueTelNo;
}
