/*
 * Records app log lines in two places: an entry queued on the rnt.logginglib Logger's executor,
 * and the Firebase Crashlytics breadcrumb log. logAppError adds a prefix and takes the same path.
 * logException flattens a Throwable's message and stack frames into one text and sends it through
 * logMessage. It then prints the trace and records the Throwable in Crashlytics as well.
 */
package com.cylenia.vpn.utils;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.cylenia.vpn.services.VpnTaskRunnable;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import rnt.logginglib.LogEntry;
import rnt.logginglib.Logger;

public class AppLogger {
    public static void logDebug(String message){
        String fileName = "class";
        String methodName = "method";
        try{
            // Frame index 3 of the current stack supplies the names; a shorter stack or a frame
            // without a file name throws, and the empty catch keeps the "class" and "method"
            // defaults.
            fileName = Thread.currentThread().getStackTrace()[3].getFileName().replace(".java","");
            methodName = Thread.currentThread().getStackTrace()[3].getMethodName();
        }catch(Exception E){}

        String logMessage = String.format("DEBUG. %s#%s: %s",fileName,methodName,message);
    }
    public static void logMessage(String message){
        String fileName = "class";
        String methodName = "method";
        try{
            fileName = Thread.currentThread().getStackTrace()[3].getFileName().replace(".java","");
            methodName = Thread.currentThread().getStackTrace()[3].getMethodName();
        }catch(Exception E){}

        String logMessage = String.format("%s#%s: %s",fileName,methodName,message);

        // The DAO is filled lazily from the Logger singleton's database on the first message after
        // the Logger exists; while Logger.instance is null the DAO stays null and no entry is
        // queued below.
        if(Logger.dao == null){
            Logger instance = Logger.instance;
            if(instance != null){
                Logger.dao = instance.getDatabase().getDao();
            }
        }
        // The entry stores the raw message, not the caller-prefixed text, stamped with local time
        // in yyyy-MM-dd HH:mm:ss.SSS form; the English locale keeps digits and separators the same
        // whatever the device language.
        LogEntry entry = new LogEntry(0, message,
                new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.ENGLISH).format(new Date()));
        entry.level = 3;
        if(Logger.instance != null){
            VpnTaskRunnable task = new VpnTaskRunnable(entry, 11);
            Logger.executor.execute(task);
        }

        // Crashlytics receives the message whether or not the Logger is ready.
        FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
        crashlytics.log(message);
    }

    public static void logAppError(String message){
        logMessage("App error: "+message);
    }

    public static void logException(Throwable e){
        String errorMesssage = e.getMessage();
        // A null message becomes the text "null" through %s; each frame is written on its own
        // line, so a three-frame trace adds three newline-terminated lines.
        String stacktrace = "";
        if(e.getStackTrace()!=null){
            StringBuilder stacktraceBuilder = new StringBuilder();
            for (int i = 0; i < e.getStackTrace().length; i++) {
                stacktraceBuilder.append(e.getStackTrace()[i].toString());
                stacktraceBuilder.append("\n");
            }
            stacktrace = stacktraceBuilder.toString();
        }
        AppLogger.logMessage(String.format("%s\n%s",errorMesssage,stacktrace));
        e.printStackTrace();
        FirebaseCrashlytics.getInstance().recordException(e);
    }
}
