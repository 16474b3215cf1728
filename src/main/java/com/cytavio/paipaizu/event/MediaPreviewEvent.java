package com.cytavio.paipaizu.event;

/**
 * EventBus payload: the media that was just recorded, for its preview.
 */
public class MediaPreviewEvent {

    public final android.os.Bundle bundle;

    public MediaPreviewEvent(android.os.Bundle bundle) {
        this.bundle = bundle;
    }
}
