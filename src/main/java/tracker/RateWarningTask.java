/*
 * Builds the warning text lazily: get formats it on each call from the captured key and count and
 * from the fire wall's window and limit.
 */
package tracker;

import app.info.Provider;
import config.TrackDefaults;

/**
 * Names the event key that went over the fire wall's limit, its count and the window.
 */
public final class RateWarningTask implements Provider<String> {
    public final TrackDefaults.FireWall fireWall;
    public final String key;
    public final long count;

    public RateWarningTask(TrackDefaults.FireWall fireWall, String key, long count) {
        this.fireWall = fireWall;
        this.key = key;
        this.count = count;
    }

    @Override
    public String get() {
        // For example, key "k", count 12, window 60000 and limit 10 give "event k called 12 times
        // in 60000 ms, over the limit of 10".
        return "event " + key + " called " + count + " times in " + fireWall.intervalMillis
                + " ms, over the limit of " + fireWall.maxCount;
    }
}
