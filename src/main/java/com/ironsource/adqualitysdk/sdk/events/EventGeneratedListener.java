/*
 * Takes each generated payload, filters it, strips the config's keys, wraps it with the session id
 * and persists it. When the core is enabled, it also hands a snapshot of the listeners to a
 * ListenerNotifier task. A ResendCallback is both given to persist and run once more, so a send
 * gets scheduled.
 */
package com.ironsource.adqualitysdk.sdk.events;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Stores a generated event and passes it on to the event listeners.
 */
class EventGeneratedListener implements EventSender.Callback {
    final EventTracker tracker;

    EventGeneratedListener(final EventTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public void onEventGenerated(final JSONObject payload) {
        tracker.eventFilter.filter(payload);

        ResendCallback onAdd = new ResendCallback(EventGeneratedListener.this);

        for (final String key : tracker.getEventConfig().getKeys()) {
            payload.remove(key);
        }

        final EventWrapper event = new EventWrapper(EventStore.encode(payload));
        event.setSessionId(tracker.getEventConfig().getSessionId());

        tracker.eventStore.persist(event.getEvent(), onAdd);
        final JSONObject eventPayload = event.getPayload();
        if (AdQualityCore.getInstance().isEnabled()) {
            final ArrayList<EventListener2> listeners;
            // The list is copied under the tracker lock so listeners are notified from another
            // task without holding that lock.
            synchronized (tracker) {
                listeners = new ArrayList<EventListener2>(tracker.eventListeners);
            }
            TaskRunner.execute(new ListenerNotifier(listeners, eventPayload));
        }

        TaskRunner.execute(onAdd);
    }

}
