package com.cytavio.paipaizu.run;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * Starts the app by hand (README, "Start"): runs {@link LaunchScreen} under Robolectric, its host here.
 * mvn -q test-compile exec:exec@run-app -Dapp.actions="click:...;type:<id>:<text>"
 */
public class RunApp {
    public static void main(String[] args) {
        if (System.getProperty("robolectric.usePreinstrumentedJars") == null) {
            System.setProperty("robolectric.usePreinstrumentedJars", "false");
        }
        Result result = new JUnitCore().run(LaunchScreen.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
