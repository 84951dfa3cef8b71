package config;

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
}
