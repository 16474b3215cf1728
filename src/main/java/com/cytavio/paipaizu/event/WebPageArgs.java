package com.cytavio.paipaizu.event;

/**
 * EventBus payload: the server-driven web page HttpSubscriber asks the app to open (keys webUrl or htmlParam, onNextTime, isStorgeWebPage).
 */
public class WebPageArgs {

    public final android.os.Bundle bundle;

    public WebPageArgs(android.os.Bundle bundle) {
        this.bundle = bundle;
    }
}
