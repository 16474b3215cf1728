/*
 * Carries a login outcome status over the event bus; the constructor leaves msg null.
 */
package com.cytavio.paipaizu.business.login;

import lombok.Data;

@Data
public class LoginEvent {

    public enum LoginStatus {
        LoginSuccess, Loginout, LoginCancel
    }

    private LoginStatus status;
    private String msg;


    public LoginEvent(LoginStatus status) {
        this.status = status;
    }
}
