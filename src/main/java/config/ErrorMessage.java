/*
 * Supplies fixed error texts lazily through Provider, so a logger calls get only when it actually
 * writes the message. Each of the nine shared instances carries an index from 0 to 8 that get maps
 * to its text. Indexes 0 to 7 have their own case. Index 8, or any other index passed to the
 * public constructor, falls through to the AppCode-not-set text.
 */
package config;

import app.info.Provider;

public final class ErrorMessage implements Provider<String> {

    public static final ErrorMessage CONFIG_ERROR;
    public static final ErrorMessage APP_CODE_EMPTY;
    public static final ErrorMessage APP_ID_EMPTY;
    public static final ErrorMessage PROVIDER_UNSUPPORTED;
    public static final ErrorMessage RESOLVER_FAILED;
    public static final ErrorMessage PROVIDER_CLIENT_FAILED;
    public static final ErrorMessage CONTEXT_EMPTY;
    public static final ErrorMessage LOOPER_NULL;
    public static final ErrorMessage APP_CODE_NOT_SET;
    static {
        CONFIG_ERROR = new ErrorMessage(0);
        APP_CODE_EMPTY = new ErrorMessage(1);
        APP_ID_EMPTY = new ErrorMessage(2);
        PROVIDER_UNSUPPORTED = new ErrorMessage(3);
        RESOLVER_FAILED = new ErrorMessage(4);
        PROVIDER_CLIENT_FAILED = new ErrorMessage(5);
        CONTEXT_EMPTY = new ErrorMessage(6);
        LOOPER_NULL = new ErrorMessage(7);
        APP_CODE_NOT_SET = new ErrorMessage(8);
    }

    public final int index;

    public ErrorMessage(final int index) {
        this.index = index;
    }

    @Override
    public String get() {
        switch (index) {
            case 0:
                // CONFIG_ERROR is the text OTrackContext logs as a warning when its own package
                // cannot be found.
                return "createDefaultConfig PackageManager.NameNotFoundException.";
            case 1:
                return "AppCode is empty.";
            case 2:
                return "appId is empty";
            case 3:
                return "not support content provider";
            case 4:
                return "get resolver failed.";
            case 5:
                return "get provider client failed.";
            case 6:
                return "context is empty.";
            case 7:
                return "onLooperPrepared, but looper is null";
        }
        // Reached for APP_CODE_NOT_SET (index 8) and for any index outside 0 to 7, for example new
        // ErrorMessage(42).
        return "AppCode not set. please read the document of OplusTrack SDK.";
    }
}
