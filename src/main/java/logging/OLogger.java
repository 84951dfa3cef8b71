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

        for (int i = 0; i <= 0; i++) {
            StackTraceElement stackTraceElement = Thread.currentThread().getStackTrace()[5];
            if (!stackTraceElement.isNativeMethod() && !stackTraceElement.getClassName().equals(Thread.class.getName()) && !stackTraceElement.getClassName().equals(OLogger.class.getName())) {
                return "(" + stackTraceElement.getFileName() + ":" + stackTraceElement.getLineNumber() + ")";
            }
        }
        return null;
    }

    /**
     * Each logNet method calls callerLocation directly, so every one sits at the same stack depth
     * and frame 5 points to the same relative caller.
     */
    public static int logNetVerbose(String str, String str2) {
        // A null location is concatenated as the text "null" before the message.
        return Log.v("ONet:" + str, callerLocation() + str2);
    }

    public static int logNetDebug(String str, String str2) {
        return Log.d("ONet:" + str, callerLocation() + str2);
    }

    public static int logNetInfo(String str, String str2) {
        return Log.i("ONet:" + str, callerLocation() + str2);
    }

    public static int logNetError(String str, String str2) {
        return Log.e("ONet:" + str, callerLocation() + str2);
    }

    /**
     * Returns -1 for a null list and 1 otherwise, including for an empty list. The location is
     * computed once and shared by every line.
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

    /**
     * The getter runs only when debugEnabled is set, so the message is never built otherwise. The
     * warn and error variants always run it.
     */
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
