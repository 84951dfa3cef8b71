/*
 * Carries an app's package name, version name and display label. The no-arg constructor sets all
 * three to empty strings. ConfigData is a mutable holder whose fields the second constructor
 * copies one by one.
 */
package config;

public final class TrackConfig {

    /**
     * OTrackContext compares configs against this shared instance by identity.
     */
    public static final TrackConfig EMPTY = new TrackConfig();

    public String versionName;
    public String appLabel;
    public String packageName;

    public TrackConfig() {
        packageName = "";
        versionName = "";
        appLabel = "";
    }

    public TrackConfig(ConfigData config) {
        packageName = config.packageName;
        versionName = config.versionName;
        appLabel = config.appLabel;
    }

    public static final class ConfigData {

        public String versionName;
        public String appLabel;
        public String packageName;
    }
}
