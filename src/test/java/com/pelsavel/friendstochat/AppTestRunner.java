/*
 * Changes only the class-loader setup: the listed packages load through the normal loader instead
 * of Robolectric's instrumenting one, so tests and the in-process backend share the same classes
 * and static state.
 */
package com.pelsavel.friendstochat;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

/** Robolectric, with the backend stand-in (and the fastjson it shares with the app) loaded outside the Android sandbox. */
public class AppTestRunner extends RobolectricTestRunner {

    public AppTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        // Starts from the parent's configuration and only adds these exclusions.
        return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                .doNotAcquirePackage("backend")
                .doNotAcquirePackage("io.netty")
                .doNotAcquirePackage("com.corundumstudio")
                .doNotAcquirePackage("com.fasterxml")
                .doNotAcquirePackage("com.alibaba.fastjson")
                .build();
    }
}
