/*
 * Supplies RxJava's shared io() scheduler, fixed at construction, for background work such as
 * RxController's.
 */
package com.cylenia.vpn.utils.rx;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class DefaultSchedulerProvider implements SchedulerProvider {
    public final Scheduler scheduler;

    public DefaultSchedulerProvider() {
        this.scheduler = Schedulers.io();
    }
}
