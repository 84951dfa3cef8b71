package config;

import java.util.HashMap;
import java.util.Queue;
import java.util.regex.Pattern;

import track.api.TrackApi;

public final class TrackDefaults {

    static {
        Pattern.compile("^[a-zA-Z0-9\\_\\-]{1,64}$");
    }

    /**
     * Built once at class load, using default TrackApi options.
     */
    public static final TrackApi VALIDATOR = new TrackApi(new TrackApi.Options());

    public static final FireWall fireWall = new FireWall();

    /**
     * Rate limit of the statistics events: at most maxCount calls of one key in intervalMillis.
     */
    public static final class FireWall {
        public final HashMap<String, Queue<Long>> eventTimes = new HashMap<>();
        public final long intervalMillis = 60_000L;
        public final int maxCount = 10;
    }
}
