package com.cytavio.paipaizu.event;

/**
 * EventBus payload: a boolean flag, posted sticky by HttpSubscriber when a web page is handed off.
 */
public class BoxedBooleanHolder {

    public final Boolean value;

    public BoxedBooleanHolder(Boolean value) {
        this.value = value;
    }
}
