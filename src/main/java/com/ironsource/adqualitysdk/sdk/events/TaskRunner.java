/*
 * Seven entry points (execute, enqueue, submit, schedule, dispatch, run and postLater) simply call
 * post, which queues runNow on the worker. postDelayed queues the same call after a delay. runNow
 * picks how to run a task from its type and logs any failure, so a failing task does not stop the
 * tasks after it.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.util.Log;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Runs the package's tasks, one at a time and in order, on a single background thread. Every
 * task kind of the package is accepted (Task3, Task, BaseTask, SafeTask, Runnable); runNow runs
 * one on the calling thread.
 */
public final class TaskRunner {
    private static final String TAG = "TaskRunner";
    /**
     * Uses a daemon thread, so queued work never keeps the JVM from exiting.
     */
    private static final ScheduledExecutorService WORKER = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "adq-events");
        t.setDaemon(true);
        return t;
    });

    private TaskRunner() {
    }

    /**
     * A Runnable comes back unchanged, so exceptions it throws go to whoever runs it rather than
     * to failed.
     */
    public static Runnable toRunnable(final Object task) {
        if (task instanceof Runnable) {
            return (Runnable) task;
        }
        return () -> runNow(task);
    }

    static void failed(Object task, Throwable th) {
        Log.w(TAG, task.getClass().getName() + " failed", th);
    }

    public static void runNow(Object task) {
        try {
            // The order of the checks matters: a RunnableTask matches none of the earlier types,
            // so it reaches the Runnable branch.
            if (task instanceof Task3) {
                ((Task3) task).run();
            } else if (task instanceof SafeTask) {
                ((SafeTask) task).runSafely();
            } else if (task instanceof Task) {
                ((Task) task).run();
            } else if (task instanceof BaseTask) {
                ((BaseTask) task).execute();
            } else if (task instanceof Runnable) {
                ((Runnable) task).run();
            } else {
                // Any other type is reported through failed, like a task error, and is not thrown
                // to the caller.
                throw new IllegalArgumentException(String.valueOf(task));
            }
        } catch (Throwable th) {
            failed(task, th);
        }
    }

    public static void post(Object task) {
        WORKER.execute(() -> runNow(task));
    }

    public static void execute(Object task) {
        post(task);
    }

    public static void enqueue(Object task) {
        post(task);
    }

    public static void submit(Object task) {
        post(task);
    }

    public static void schedule(Object task) {
        post(task);
    }

    public static void dispatch(Object task) {
        post(task);
    }

    public static void run(Object task) {
        post(task);
    }

    /** Runs the task after the work already queued. */
    public static void postLater(Object task) {
        post(task);
    }

    public static void postDelayed(Object task, long delayMillis) {
        WORKER.schedule(() -> runNow(task), delayMillis, TimeUnit.MILLISECONDS);
    }
}
