package com.cytavio.paipaizu.http.model;

import com.cytavio.paipaizu.http.model.base.BaseEntity;

import lombok.Data;

/**
 * 支付宝支付订单信息
 */
@Data
public class AliPayOrderInfo extends BaseEntity {

    /**
     * 订单号
     */
    private String orderNo;

    /**
     * 订单字串
     */
    private String orderString;

}
