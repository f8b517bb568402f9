/*
 * Sends stored events in batches and reacts to the outcome. onLoaded receives stored raw events
 * and orders them in a priority queue. It keeps the ones the tracker accepts, fills in missing
 * user ids, builds a JSON array and hands it to the uploader with an EventSendListener that
 * reports back here. onSuccess then clears the tracker's pending state and schedules another send,
 * while onFailure and any exception only clear it.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.text.TextUtils;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.PriorityQueue;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class BatchCallback implements ResultCallback, EventStore.Listener {
    private final EventTracker tracker;

    BatchCallback(final EventTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public void onSuccess(final Event event) {
        EventTracker.clearPending(tracker);

        tracker.scheduleSend(false);
    }

    @Override
    public void onFailure(final Event event, final String description) {
        EventTracker.clearPending(tracker);
    }

    @Override
    public void onLoaded(List<RawEvent> events) {
        final EventTracker t = tracker;
        try {
            // A null or empty load ends the round: pending is cleared so a later send can start.
            if (events == null || events.isEmpty()) {
                EventTracker.clearPending(tracker);

                return;
            }

            // A raw PriorityQueue with no comparator, so polling yields wrappers in EventWrapper's
            // natural order.
            final PriorityQueue queue = new PriorityQueue();

            for (final RawEvent event : events) {
                queue.add(new EventWrapper(event));
            }

            final ArrayList<EventWrapper> eventQueue = new ArrayList<>();
            EventWrapper wrapper = (EventWrapper) queue.poll();
            while (wrapper != null) {
                boolean ok = t.accept(wrapper);

                if (ok) {
                    // A wrapper without its own user id gets the one from the uploader's config.
                    if (TextUtils.isEmpty(wrapper.userId))
                        wrapper.setUserId(t.uploader.getConfig().getUserId());
                    eventQueue.add(wrapper);
                } else {
                    // Rejected wrappers are left out of the batch; their events go to
                    // eventStore.add instead.
                    t.eventStore.add(wrapper.getEvent());
                }
                wrapper = (EventWrapper) queue.poll();
            }

            if (!eventQueue.isEmpty()) {
                final JSONArray eventBatch = new JSONArray();
                for (final EventWrapper queued : eventQueue) {
                    final JSONObject payload = queued.getPayload();
                    // When the payload lacks the decoded field, it is filled from the payload's
                    // TIME_KEY value, or 0 if that is absent, as optLong returns.
                    if (!payload.has(EventTracker.decodeString(127 - TextUtils.getCapsMode("", 0, 0), "").intern())) {
                        try {
                            payload.put(EventTracker.decodeString(View.MeasureSpec.makeMeasureSpec(0, 0) + 127, "").intern(),
                                    payload.optLong(EventFields.TIME_KEY));
                        } catch (JSONException exception) {
                            // the field is left unset
                        }
                    }
                    // Payloads for which the filter returns true are also persisted, with no
                    // completion callback; every payload is still added to the batch.
                    if (t.eventFilter.filter(payload)) {
                        t.eventStore.persist(queued.getEvent(), null);
                    }
                    eventBatch.put(payload);
                }
                // The uploader is told whether the requester's network is connected at this
                // moment.
                final boolean flag = t.requester.getNetwork().isConnected();
                final EventSendListener listener = new EventSendListener(t, eventBatch, eventQueue, this);
                t.uploader.upload(eventBatch, flag, listener);
            }
        } catch (Exception exception) {
            // Any exception while building or sending clears pending, so the tracker is not left
            // waiting on this round.
            EventTracker.clearPending(tracker);
        }
    }
}
