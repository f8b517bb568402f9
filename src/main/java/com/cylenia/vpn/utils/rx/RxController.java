/*
 * Runs an action off the main thread and reports completion or errors back on the Android main
 * thread. Every subscription is kept in one CompositeDisposable.
 */
package com.cylenia.vpn.utils.rx;

import com.cylenia.vpn.fragment.DnsAction;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.internal.observers.CallbackCompletableObserver;
import io.reactivex.rxjava3.internal.operators.completable.CompletableFromAction;

import app.rx.ErrorConsumer;

public class RxController {
    public final CompositeDisposable disposables;
    public final DefaultSchedulerProvider schedulerProvider;

    public RxController() {
        this.disposables = new CompositeDisposable();
        this.schedulerProvider = new DefaultSchedulerProvider();
    }

    public final void runInBackground(Action work, DnsAction finished) {
        CallbackCompletableObserver observer = new CallbackCompletableObserver(new ErrorConsumer(this, 2), finished);
        new CompletableFromAction(work).subscribeOn(schedulerProvider.scheduler).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
        // Adding the observer means that disposing of disposables cancels work still running and
        // callbacks not yet delivered.
        disposables.add(observer);
    }
}
