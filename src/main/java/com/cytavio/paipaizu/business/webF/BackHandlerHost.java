package com.cytavio.paipaizu.business.webF;

/**
 * A page that handles the back action itself.
 */
public interface BackHandlerHost {

    interface BackListener {
        /**
         * Returns true when the back action was handled.
         */
        boolean onGoBack();
    }
}
