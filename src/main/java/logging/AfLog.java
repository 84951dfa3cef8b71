package logging;

import android.util.Log;

/**
 * Every tag gets the "AF.SDK." prefix. A null tag becomes "AF.SDK.null" through String.valueOf.
 */
public final class AfLog {
    public static void debug(String str, String str2) {
        Log.d("AF.SDK.".concat(String.valueOf(str)), str2);
    }

    public static void error(String str, String str2) {
        Log.e("AF.SDK.".concat(String.valueOf(str)), str2);
    }

    public static void errorWithCause(String str, String str2, Throwable th) {
        Log.e("AF.SDK.".concat(String.valueOf(str)), str2, th);
    }

    public static void info(String str, String str2) {
        Log.i("AF.SDK.".concat(String.valueOf(str)), str2);
    }

    public static void verbose(String str, String str2) {
        Log.v("AF.SDK.".concat(String.valueOf(str)), str2);
    }

    public static void warn(String str, String str2) {
        Log.w("AF.SDK.".concat(String.valueOf(str)), str2);
    }

    public static void warnWithCause(String str, String str2, Throwable th) {
        Log.w("AF.SDK.".concat(String.valueOf(str)), str2, th);
    }

    /**
     * Logs under the bare "AF.SDK" tag, with str as the message.
     */
    public static void exception(String str, Throwable th) {
        Log.e("AF.SDK", str, th);
    }
}
