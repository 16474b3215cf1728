/*
 * Static hooks that LogTree sends Timber messages and warning or error throwables to; the throwing
 * private constructor prevents instances.
 */
package com.cytavio.paipaizu;

public final class Logger {

    public static void log(int priority, String tag, String message) {

    }

    public static void logWarning(Throwable t) {
    }

    public static void logError(Throwable t) {

    }

    private Logger() {
        throw new AssertionError("No instances.");
    }
}
