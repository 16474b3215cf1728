/*
 * Describes one bank entry, with Lombok-generated accessors.
 */
package com.cytavio.paipaizu.http.model;

import com.cytavio.paipaizu.http.model.base.BaseEntity;

import lombok.Data;

/**
 * 银行卡实体
 */
@Data
public class BankCard extends BaseEntity {

    private static final long serialVersionUID = -7260015440943829505L;
    /**
     * 类型
     */
    private Integer type;

    private Integer codeLength;

    private String logoUrl;

    private Long lastVer;

    private Long bankId;

    private String bankName;

    /**
     * support is a boxed Boolean, so it can be null as well as true or false, and unboxing a null
     * value throws NullPointerException.
     */
    private Boolean support;

}
