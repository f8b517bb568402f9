/*
 * Receives each ActionData pushed through ApiQueue's subject on an RxJava io thread and decides
 * whether and where it enters the queue. It holds the ApiQueue lock throughout, so it never
 * interleaves with ApiQueue's synchronized methods. Rejected actions are only logged, and whether
 * an action is accepted or not, it ends by calling processNext.
 */
package com.cylenia.vpn.network.apiqueue;

import com.cylenia.vpn.utils.AppLogger;
import com.cylenia.vpn.utils.Preferences;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.UUID;

public final class ActionConsumer implements Consumer {

    private final ApiQueue queue;

    public ActionConsumer(ApiQueue queue){
        this.queue = queue;
    }

    @Override
    public final void accept(Object actionData) {
        ApiQueue.ActionData data = (ApiQueue.ActionData) actionData;
        synchronized (queue) {
            // Drops a repeat of the last accepted action within 100 ms; for example, two CONNECTs
            // 50 ms apart keep only the first.
            if (queue.lastAction == data.action && System.currentTimeMillis() - queue.lastActionTime < 100L){
                AppLogger.logMessage("too many queue actions "+data.action);
            } else {
                // Actions listed in actionsAllowedInQueue may be queued only once at a time.
                boolean duplicatedAction =
                        queue.actionsAllowedInQueue.contains(data.action)
                        && queue.containsAction(data.action);
                if (duplicatedAction){
                    AppLogger.logMessage(String.format("%s is duplicated action", data.action));
                } else {
                    queue.lastAction = data.action;
                    queue.lastActionTime = System.currentTimeMillis();
                    // Queue an update ahead of a connect when tsv2 is unset and the queue is empty
                    if (Preferences.getLong2("tsv2")==0L
                            && data.action == ApiQueueAction.ACTION_CONNECT
                            && queue.actions.size() == 0) {
                        String queue_id = UUID.randomUUID().toString();
                        queue.actions.put(
                                queue_id,
                                queue.new ActionData()
                        );
                    }
                    String id = UUID.randomUUID().toString();
                    // Auth actions are placed by insertAction's ordering; all others are appended
                    // at the end.
                    if (ApiQueue.isAuthAction(data.action)) {
                        queue.insertAction(id, data);
                    } else {
                        queue.actions.put(id, data);
                    }
                }
            }
            queue.processNext();
        }
    }
}
