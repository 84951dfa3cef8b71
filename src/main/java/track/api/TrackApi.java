/*
 * Immutable holder whose only state is the Options passed in; Options itself has no fields.
 */
package track.api;

/**
 * The tracking API, built with its options.
 */
public final class TrackApi {
    public final Options options;

    public TrackApi(Options options) {
        this.options = options;
    }

    public static final class Options {
    }
}
