package com.pelvovex.bigben;

import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;

/**
 * Installs an uncaught-exception handler before the app starts, so CrashHandler forwards crashes
 * to it instead of ending the test JVM.
 */
public class BigBenTestRunner extends RobolectricTestRunner {
    static final Thread.UncaughtExceptionHandler REPORTER = (thread, error) -> error.printStackTrace();

    public BigBenTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
        Thread.setDefaultUncaughtExceptionHandler(REPORTER);
    }
}
