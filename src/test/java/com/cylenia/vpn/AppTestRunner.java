package com.cylenia.vpn;

import java.lang.reflect.Method;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.AndroidSandbox;
import org.robolectric.internal.bytecode.Sandbox;

/**
 * Robolectric as the app's host: like Android, it installs the manifest's content providers
 * (androidx.startup, which initialises WorkManager) before AppClass.onCreate runs; and before the
 * app exists, the replacement server runs and the app's settings point at it (AppRun.server), and
 * each test starts as a new process would (AppRun.asInANewProcess).
 */
public class AppTestRunner extends RobolectricTestRunner {
    public AppTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected void beforeTest(Sandbox sandbox, FrameworkMethod method, Method bootstrappedMethod) throws Throwable {
        Object environment = ((AndroidSandbox) sandbox).getTestEnvironment();
        environment.getClass().getMethod("setInstallContentProviders", boolean.class).invoke(environment, true);
        Class<?> appRun = sandbox.getRobolectricClassLoader().loadClass(AppRun.class.getName());
        for (String step : new String[] {"server", "asInANewProcess"}) {
            Method call = appRun.getDeclaredMethod(step);
            call.setAccessible(true);
            call.invoke(null);
        }
        super.beforeTest(sandbox, method, bootstrappedMethod);
    }
}
