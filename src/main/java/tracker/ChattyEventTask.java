/*
 * Runnable that, when executed, builds a rate-limit key from the request and passes it to the
 * tracker, which counts it.
 */
package tracker;

import android.content.Context;

import request.TrackRequest;

/**
 * Hands one kept-back request to the chatty-event tracker under its rate-limit key.
 */
public final class ChattyEventTask implements Runnable {
    public final ChattyEventTracker tracker;
    public final Context context;
    public final TrackRequest request;

    public ChattyEventTask(ChattyEventTracker tracker, Context context, TrackRequest request) {
        this.tracker = tracker;
        this.context = context;
        this.request = request;
    }

    @Override
    public void run() {
        // For example, app id "A1", tag "T" and event "E" give "A1_T_E"; a null part appears as
        // "null".
        tracker.track(request.appId + "_" + request.logTag + "_" + request.eventId);
    }
}
