/*
 * Builds a service permission name by appending BuildConfig's application id to a fixed prefix.
 */
package com.cytavio.paipaizu;

public final class PushConfig {
    public static final class PermissionNames {
        public static final String GETUI_SERVICE_PERMISSION = "getui.permission.GetuiService." + BuildConfig.APPLICATION_ID;
    }
}
