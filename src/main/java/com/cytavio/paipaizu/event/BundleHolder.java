package com.cytavio.paipaizu.event;

/**
 * EventBus payload: a Bundle (HttpSubscriber posts it with null).
 */
public class BundleHolder {

    public final android.os.Bundle bundle;

    public BundleHolder(android.os.Bundle bundle) {
        this.bundle = bundle;
    }
}
