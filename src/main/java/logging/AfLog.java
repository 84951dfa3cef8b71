/*
 * Thin wrappers around android.util.Log that prefix every tag with "AF.SDK.", so tag "Net" logs
 * under "AF.SDK.Net"; String.valueOf turns a null tag into "AF.SDK.null".
 */
package logging;

import android.util.Log;

public final class AfLog {
    public static void debug(String tag, String msg) {
        Log.d("AF.SDK.".concat(String.valueOf(tag)), msg);
    }

    public static void error(String tag, String msg) {
        Log.e("AF.SDK.".concat(String.valueOf(tag)), msg);
    }

    /**
     * Passing the throwable makes Log append its stack trace to the message.
     */
    public static void errorWithCause(String tag, String msg, Throwable throwable) {
        Log.e("AF.SDK.".concat(String.valueOf(tag)), msg, throwable);
    }

    public static void info(String tag, String msg) {
        Log.i("AF.SDK.".concat(String.valueOf(tag)), msg);
    }

    public static void verbose(String tag, String msg) {
        Log.v("AF.SDK.".concat(String.valueOf(tag)), msg);
    }

    public static void warn(String tag, String msg) {
        Log.w("AF.SDK.".concat(String.valueOf(tag)), msg);
    }

    public static void warnWithCause(String tag, String msg, Throwable throwable) {
        Log.w("AF.SDK.".concat(String.valueOf(tag)), msg, throwable);
    }

    /**
     * Logs under the bare "AF.SDK" tag, with msg as the message.
     */
    public static void exception(String msg, Throwable throwable) {
        Log.e("AF.SDK", msg, throwable);
    }
}
