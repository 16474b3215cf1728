package com.cytavio.paipaizu.events;

/**
 * EventBus payload: a long. The web page posts the onNextTime it was opened with, and HttpSubscriber continues the matching request.
 */
public class LongHolder {

    public final long value;

    public LongHolder(long value) {
        this.value = value;
    }
}
