/*
 * Data of the code requests such as getCaptchaForRegedit and getBindBankCardCode, holding one code
 * string.
 */
package com.cytavio.paipaizu.http.model;

import com.cytavio.paipaizu.http.model.base.BaseEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 短信验证码（服务端可回传验证码）
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class VerifCode extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private String verificationCode;
}
