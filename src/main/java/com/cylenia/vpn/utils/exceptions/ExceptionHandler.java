/*
 * Uncaught-exception hook that shows a toast and logs the throwable, then passes it on to the
 * earlier default handler or exits with status 1.
 */
package com.cylenia.vpn.utils.exceptions;

import com.cylenia.vpn.AppClass;
import com.cylenia.vpn.utils.AppLogger;

public class ExceptionHandler implements Thread.UncaughtExceptionHandler {

    /**
     * Read once when the instance is built, so a default handler installed afterwards is never
     * chained to from here.
     */
    private final Thread.UncaughtExceptionHandler previousHandler = Thread.getDefaultUncaughtExceptionHandler();

    @Override
    public final void uncaughtException(Thread thread, Throwable exception) {

        AppClass.showToast("Oops! Something went wrong.");

        AppLogger.logException(exception);

        if (previousHandler != null && previousHandler != this) {
            previousHandler.uncaughtException(thread, exception);
        } else {
            System.exit(1);
        }

    }

}
