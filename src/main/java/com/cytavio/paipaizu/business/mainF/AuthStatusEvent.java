package com.cytavio.paipaizu.business.mainF;

/**
 * Posted when the cached auth status flag (DataCache.getFlag) may have changed; carries no data.
 */
public class AuthStatusEvent {
}
