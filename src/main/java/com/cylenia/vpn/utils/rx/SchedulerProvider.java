package com.cylenia.vpn.utils.rx;

/**
 * Supplies the scheduler background work is subscribed on (DefaultSchedulerProvider: io).
 */
public interface SchedulerProvider {
}
