/*
 * Runs an RxJava Action once through an Observable whose subscriber ignores items and sends any
 * error to AppLogger.
 */
package com.cylenia.vpn.utils;


import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.internal.observers.LambdaObserver;
import io.reactivex.rxjava3.internal.operators.observable.ObservableFromAction;

import java.util.Objects;

public class React {
    public static void runAsync(Action action) {
        Objects.requireNonNull(action, "action is null");

        // No scheduler is applied, so the action runs on the calling thread inside subscribe.
        Observable obs = new ObservableFromAction(action);

        obs.subscribe(new LambdaObserver(item -> { }, error -> AppLogger.logException((Throwable) error), Functions.EMPTY_ACTION, Functions.emptyConsumer()));
    }
}
