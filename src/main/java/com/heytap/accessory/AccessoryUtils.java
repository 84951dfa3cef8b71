package com.heytap.accessory;

import dump.log.AutoDumpLogImpl;
import logging.AfLog;

public final class AccessoryUtils {
    public static void logWithIndex(int index, String message, String tag) {
        AfLog.warn(tag, message.concat(String.valueOf(index)));
    }

    public static String scanModeName(int scanMode) {
        if (scanMode == 1) {
            return "SCAN_MODE_LOW_POWER";
        }
        if (scanMode == 2) {
            return "SCAN_MODE_BALANCED";
        }
        // Any other mode, including 0, returns the text "null", not a null reference.
        return scanMode == 3 ? "SCAN_MODE_LOW_LATENCY" : "null";
    }

    // Throws a NullPointerException naming the calling method when the value is zero.
    public static void checkNotNullParameter(int value, String parameterName) {
        if (value == 0) {
            // Frame 0 of a Throwable made here is this method, so frame 1 is its caller.
            StackTraceElement stackTraceElement = new Throwable().getStackTrace()[1];
            NullPointerException nullPointerException = new NullPointerException("Parameter specified as non-null is null: method " + stackTraceElement.getClassName() + "." + stackTraceElement.getMethodName() + ", parameter " + parameterName);
            AutoDumpLogImpl.trimStackTrace(nullPointerException);
            throw nullPointerException;
        }
    }
}
