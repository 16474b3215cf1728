/*
 * Server model of four authentication items, each an Integer flag, which may be null, with its
 * text. Lombok builds the accessors, and callSuper = false leaves BaseEntity's id and page out of
 * equals and hashCode.
 */
package com.cytavio.paipaizu.http.model;

import com.cytavio.paipaizu.http.model.base.BaseEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 申请认证信息：各认证项的标记（0未通过，1未提交，2已提交，3审核中，4已通过）及其文字
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class CustAuthInfo extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     *  实名认证标记
     */
    private Integer custIdCardFlag;
    private String custIdCardFlagText;

    /**
     *  基本信息标记
     */
    private Integer custDetailFlag;
    private String custDetailFlagText;

    /**
     *  视频认证标记
     */
    private Integer custVideoFlag;
    private String custVideoFlagText;

    /**
     *  银行卡标记
     */
    private Integer custBankCardFlag;
    private String custBankCardFlagText;
}
