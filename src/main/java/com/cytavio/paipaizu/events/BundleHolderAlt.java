package com.cytavio.paipaizu.events;

/**
 * EventBus payload: a Bundle (camera result to the media page).
 */
public class BundleHolderAlt {

    public final android.os.Bundle bundle;

    public BundleHolderAlt(android.os.Bundle bundle) {
        this.bundle = bundle;
    }
}
