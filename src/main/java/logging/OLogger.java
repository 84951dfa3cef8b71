/*
 * Provides static logging helpers. The ONet methods always log and prefix each message with a
 * caller location taken from the stack trace. The OplusTrack methods take a Provider, so the
 * message is built only when it is written. The track debug output is gated by debugEnabled, while
 * warn and error always log.
 */
package logging;

import android.util.Log;

import app.info.Provider;

import java.util.List;

public final class OLogger {
    public static final OLogger instance = new OLogger();
    public static boolean debugEnabled;
    public static boolean traceEnabled = false;
    public static boolean verboseEnabled;

    // Returns "(File:line)" of the frame five levels up the current stack, or null.
    public static String callerLocation() {
        if (Thread.currentThread().getStackTrace() == null) {
            return null;
        }

        // Reads a fixed stack depth of 5, so the location reflects whichever frame sits at that
        // distance from this call.
        StackTraceElement stackTraceElement = Thread.currentThread().getStackTrace()[5];
        // Returns null for native frames and for frames of Thread or OLogger; the ONet methods
        // then concatenate it, giving, for example, "nullmsg".
        if (!stackTraceElement.isNativeMethod() && !stackTraceElement.getClassName().equals(Thread.class.getName()) && !stackTraceElement.getClassName().equals(OLogger.class.getName())) {
            return "(" + stackTraceElement.getFileName() + ":" + stackTraceElement.getLineNumber() + ")";
        }
        return null;
    }

    public static int logNetVerbose(String tag, String msg) {
        return Log.v("ONet:" + tag, callerLocation() + msg);
    }

    public static int logNetDebug(String tag, String msg) {
        return Log.d("ONet:" + tag, callerLocation() + msg);
    }

    public static int logNetInfo(String tag, String msg) {
        return Log.i("ONet:" + tag, callerLocation() + msg);
    }

    public static int logNetError(String tag, String msg) {
        return Log.e("ONet:" + tag, callerLocation() + msg);
    }

    /**
     * A null list logs nothing and returns -1. Otherwise the location is computed once, one debug
     * line is logged per element, and the method returns 1, also for an empty list.
     */
    public static int logNetAgentList(List list) {
        if (list == null) {
            return -1;
        }
        String callerLocation = callerLocation();

        for (int i = 0; i < list.size(); i++) {
            Log.d("ONet:Agent", callerLocation + list.get(i).toString());
        }
        return 1;
    }

    public static void logTrackDebug(String tag, Provider<String> getter) {
        if (debugEnabled) {
            Log.d("OplusTrack-" + tag, getter.get());
        }
    }

    public static void logTrackWarn(String tag, Provider<String> getter) {
        Log.w("OplusTrack-" + tag, getter.get());
    }

    public static void logTrackError(String tag, Provider<String> getter) {
        Log.e("OplusTrack-" + tag, getter.get());
    }
}
