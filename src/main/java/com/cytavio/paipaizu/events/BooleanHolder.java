package com.cytavio.paipaizu.events;

/**
 * EventBus payload: a boolean (contacts saved).
 */
public class BooleanHolder {

    public final boolean value;

    public BooleanHolder(boolean value) {
        this.value = value;
    }
}
