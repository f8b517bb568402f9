/*
 * Carries the worker's future completer so the sending thread can finish the future that startWork
 * returned.
 */
package rnt.logginglib;

import androidx.concurrent.futures.CallbackToFutureAdapter;

class CompleterCallback implements LogSendWorker.WorkerCallBack {

    public final CallbackToFutureAdapter.Completer completer;

    public CompleterCallback(CallbackToFutureAdapter.Completer completer) {
        this.completer = completer;
    }

}
