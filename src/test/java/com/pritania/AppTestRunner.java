package com.pritania;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

import standin.Backend;

/**
 * Robolectric with the app pointed at the backend stand-in (stubs/standin): the stand-in runs once per JVM, outside the
 * sandboxes, so every test and the start talk to the same server and can read its state.
 */
public class AppTestRunner extends RobolectricTestRunner {
    static {
        System.setProperty("app.host", Backend.start());
    }

    public AppTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                .doNotAcquirePackage("standin.").build();
    }
}
