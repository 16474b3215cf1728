package com.cytavio.paipaizu.business.login;

/**
 * 用户退出登录事件
 */
public class LogoutEvent {
}
