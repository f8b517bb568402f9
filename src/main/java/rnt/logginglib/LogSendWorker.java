/*
 * WorkManager worker whose startWork hands the real job to a SendThread and returns a future that
 * thread completes; entries holds the batch the thread is sending.
 */
package rnt.logginglib;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.List;

public class LogSendWorker extends ListenableWorker {

    public final Context context;

    public List<LogEntry> entries = new ArrayList<>();

    public WorkerCallBack callback;

    public interface WorkerCallBack {
    }

    public LogSendWorker(
        @NonNull Context context,
        @NonNull WorkerParameters params) {
        super(context, params);
        this.context = context;
    }

    @Override
    public ListenableFuture<Result> startWork() {
        return CallbackToFutureAdapter.getFuture(completer -> {

            // Assigned before the thread starts because the thread casts callback to reach the
            // completer; the lambda's return value only labels the future for debugging.
            callback = new CompleterCallback(completer);

            new SendThread(this).start();

            return callback;
        });
    }
}
