/*
 * Logged-in user returned by userLogin, userRegist and getUserInfo: the customer record, the
 * session token and the session length in minutes.
 */
package com.cytavio.paipaizu.http.model;

import com.cytavio.paipaizu.http.model.base.BaseEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 登录用户（登录/注册返回，并缓存在ApiService中）
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class User extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     *  客户信息
     */
    private Cust cust;

    /**
     *  会话令牌（请求头X_UserToken）
     */
    private String X_UserToken;

    /**
     *  会话有效时长（分钟）
     */
    private Integer sessionExp;
}
