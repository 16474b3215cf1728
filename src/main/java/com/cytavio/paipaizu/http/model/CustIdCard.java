/*
 * Holds a customer's identity card as returned by the request: number and name in full and masked,
 * a verification status code with display text, and an error JSON string.
 */
package com.cytavio.paipaizu.http.model;

import com.cytavio.paipaizu.http.model.base.BaseEntity;

import lombok.Data;

/**
 * 请求获取客户身份证实体的返回对象
 */
@Data
public class CustIdCard extends BaseEntity {

    private static final long serialVersionUID = -2637498702052855466L;
    /**
     * 客户号
     */
    private Long custId;
    /**
     * 身份证号
     */
    private String idCardCode;
    /**
     * 身份证名称
     */
    private String idCardName;
    /**
     * 身份证号(隐藏显示)
     */
    private String idCardCodeHidden;
    /**
     * 身份证名称(隐藏显示)
     */
    private String idCardNameHidden;
    /**
     * 认证状态
     */
    private Integer flag;

    /**
     * Display text paired with the flag code.
     */
    private String flagText;

    /**
     * 错误信息json
     */
    private String errMsgJson;
}
