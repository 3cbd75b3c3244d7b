package com.cydaren.shoppingguide;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

import java.io.File;

/**
 * Starts the app in its host (Robolectric) against the stub API server and prints the texts on
 * the first screen. Arguments: [activity class, e.g. page.pin.PinWebActivity] [extra=value ...]
 * (values true/false are passed as booleans). Without arguments it starts IndexActivity.
 * See README for the command line.
 */
public class Launch {

    public static void main(String[] args) {
        if (args.length > 0) {
            System.setProperty("launch.activity", args[0]);
        }
        StringBuilder extras = new StringBuilder();
        for (int i = 1; i < args.length; i++) {
            extras.append(args[i]).append('\n');
        }
        System.setProperty("launch.extras", extras.toString());
        // The same settings the surefire configuration gives the tests: android-all from the class path only.
        System.setProperty("robolectric.offline", "true");
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        for (String entry : System.getProperty("java.class.path").split(File.pathSeparator)) {
            if (new File(entry).getName().startsWith("android-all-")) {
                System.setProperty("robolectric.dependency.dir", new File(entry).getParent());
            }
        }
        Result result = JUnitCore.runClasses(LaunchRun.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
