/*
 * Holds a customer's bank card as returned by the request: the card number in full and masked, the
 * reserved phone number, the card type and status as codes each paired with display text, the
 * bank, province and city as id and name pairs, the branch, and an error JSON string. Lombok @Data
 * generates the accessors.
 */
package com.cytavio.paipaizu.http.model;

import com.cytavio.paipaizu.http.model.base.BaseEntity;

import lombok.Data;

/**
 * 请求获取客户银行卡信息接口的返回对象
 */
@Data
public class CustBankCard extends BaseEntity {

    private static final long serialVersionUID = -3491738108664329602L;
    /**
     * 客户号
     */
    private Long custId;
    /**
     * 银行卡编号
     */
    private String bankCardCode;

    /**
     * 银行卡编号(隐藏显示)
     */
    private String bankCardCodeHidden;

    /**
     * 银行卡预留手机号
     */
    private String bankCardTelNo;

    /**
     * 银行卡类型
     */
    private Integer bankCardType;

    /**
     * Display text paired with the bankCardType code.
     */
    private String bankCardTypeText;

    /**
     * 银行卡省cd
     */
    private Long bankCardProvinceId;
    /**
     * 银行卡省名称
     */
    private String bankCardProvinceName;
    /**
     * 银行卡市cd
     */
    private Long bankCardCityId;
    /**
     * 银行卡市名称
     */
    private String bankCardCityName;
    /**
     * 银行CD
     */
    private Long bankId;
    /**
     * 银行名称
     */
    private String bankName;
    /**
     * 银行卡状态
     */
    private Integer flag;

    /**
     * Display text paired with the flag status code.
     */
    private String flagText;

    /**
     * 错误信息json
     */
    private String errMsgJson;
    /**
     * 开户行
     */
    private String bankCode;
}
