/*
 * Runs as a TaskRunner task that hands one event payload to each listener in the given list, in
 * list order; every listener receives the same JSONObject instance.
 */
package com.ironsource.adqualitysdk.sdk.events;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

final class ListenerNotifier extends Task3 {
    final List listeners;
    final JSONObject payload;

    ListenerNotifier(final ArrayList arrayList,
                        final JSONObject eventPayload) {
        this.listeners = arrayList;
        this.payload = eventPayload;
    }

    @Override
    public void run() {
        for (final EventListener2 l : (List<EventListener2>) this.listeners)
            l.onEventReceived(payload);
    }
}
