/*
 * Keeps running counts in one map shared by every user of the singleton; track is synchronized, so
 * concurrent increments are not lost.
 */
package tracker;

import android.util.Log;

import java.util.HashMap;

/**
 * Counts the events that the fire wall kept back, per app id, log tag and event id.
 */
public final class ChattyEventTracker {
    public static final class Holder {
        public static final ChattyEventTracker instance = new ChattyEventTracker();
    }

    public final HashMap<String, Integer> counts = new HashMap<>();

    public synchronized int track(String key) {
        Integer count = counts.get(key);
        // A key seen for the first time stores 1; a key already seen twice returns 3.
        int next = count == null ? 1 : count + 1;
        counts.put(key, next);
        Log.w("OplusTrack-ChattyEventTracker", "chatty event " + key + " count:" + next);
        return next;
    }
}
