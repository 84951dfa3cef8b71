/*
 * Carries out automatic log dumps for tracked events and reports their outcome, alongside general
 * helpers. handleDump takes the process name from the event's bundle, fetches that process's log
 * config from LogCaptureService, and maps the module id to an exception id. If that id is non-zero
 * it asks LogCoreManager to dump with a bit mask built by parseDumpOptions. reportDumpStatistics
 * then sends the result, together with app details cached on EventTrackService, from a new thread.
 * The static helpers provide null checks with trimmed stack traces, string masking, buffer lookup,
 * a subclass test and an agent-registration intent.
 */
package dump.log;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.BaseBundle;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.heytap.accessory.BaseJobAgent;
import com.oplus.interconnectcollectkit.ickapp.ICKApplication;
import com.oplus.interconnectcollectkit.ickcommon.callback.IFileLogConfigCallback;
import com.oplus.interconnectcollectkit.log.LogCaptureService;
import com.oplus.interconnectcollectkit.statistic.EventTrackService;

import app.dump.config.AutoDumpParam;
import app.dump.config.LogAutoDumpConfig;
import buffer.BufferHandle;
import buffer.BufferPool;
import logcore.LogCoreManager;
import logcore.LogDumpCallback;
import logging.OLogger;
import process.ProcessUtil;
import statistic.EventLogTask;
import statistic.TrackEvent;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import kotlin.text.StringsKt;

public class AutoDumpLogImpl implements LogDumpCallback
{
    public static final int[] EMPTY_INT_ARRAY = new int[0];
    public static final Object[] EMPTY_OBJECT_ARRAY = new Object[0];

    /**
     * Every Exception, including NullPointerException from the null checks and
     * NameNotFoundException from reportDumpStatistics, is caught and logged as a warning, as is
     * NoSuchMethodError, so no failure reaches the caller.
     */
    @Override
    public void handleDump(AutoDumpParam dumpParam, TrackEvent trackEvent) {
        try {
        	BaseBundle bundle = trackEvent.getBundle();
        	// A null bundle makes String.valueOf yield the text "null", which then becomes the
        	// callback lookup key; a bundle without the key yields "".
        	String processName = String.valueOf(bundle == null ? null : bundle.getString("app_process_name", ""));
          LogCaptureService logCaptureService = LogCaptureService.LogCaptureServiceCompanion.getLogCaptureService();
          Objects.requireNonNull(logCaptureService);
          String dog3FilePath = null;
          IFileLogConfigCallback callback = logCaptureService.getCallbacks().get(processName);
          if (callback != null) {
            // The callback's log config is passed on as the file path for the dump.
            dog3FilePath = callback.getLogConfig();
          }
            // Ensures invokeLogCore always receives a non-null path: no callback or a null config
            // both become "".
            if (dog3FilePath == null) {
	        	dog3FilePath = "";
	        }
          // An exception id of 0 means the module has no dump mapping: only a warning is logged
          // and no statistics are reported.
          int exceptionId = LogAutoDumpConfig.getInstance().getExceptionId(dumpParam.getModuleId());
          if (exceptionId != 0) {
            // Passes the current time, the exception id, the option mask and the path; the
            // returned Integer may be null, which then prints as "null" here and in the
            // statistics.
            Integer result = LogCoreManager.Companion.getManager().invokeLogCore(System.currentTimeMillis(), exceptionId, parseDumpOptions(dumpParam.getDumpAction()), dog3FilePath);
            String message = concatMessage("", "dump, dumpParam:" + dumpParam + " dog3FilePath:" + dog3FilePath + " sendExceptionResult:" + result);
            requireNonNullParam(message, "msg");
            Log.i(concatMessage("[ICKApp]", "AutoDumpLogImpl"), message);
            reportDumpStatistics(dumpParam, trackEvent, result);
          } else {
            String message = concatMessage("", concatMessage("dump, logCoreExceptionID is 0, dumpParam:", dumpParam));
            requireNonNullParam(message, "msg");
            Log.w(concatMessage("[ICKApp]", "AutoDumpLogImpl"), message);
          }
        } catch (Exception e) {
      	  String message = concatMessage("dump, error:", e);
          requireNonNullParam(message, "msg");
          Log.w(concatMessage("[ICKApp]", "AutoDumpLogImpl"), message);
        } catch (NoSuchMethodError e) {
      	  String message = concatMessage("dump, noMethod:", e);
          requireNonNullParam(message, "msg");
          Log.w(concatMessage("[ICKApp]", "AutoDumpLogImpl"), message);
      	}
    }

    // Combines the comma-separated dump actions into a bit mask of log types
    public long parseDumpOptions(String dumpActions) {
        long options = 0;
        // Tokens are matched exactly and case-sensitively, so " DUMP_LOG_MAIN" with a space is
        // ignored, and repeats change nothing because bits are ORed. Example:
        // "DUMP_LOG_MAIN,DUMP_LOG_DOG3" gives 4 | 4294967296 = 4294967300, and an empty string
        // gives 0.
        for (String action : StringsKt.split(dumpActions, new String[]{","}, false, 0)) {
            switch (action) {
                case "DUMP_LOG_DOG3":
                    options |= 4294967296L;
                    break;
                case "DUMP_LOG_EVENTS":
                    options |= 8;
                    break;
                case "DUMP_LOG_KERNEL":
                    options |= 1;
                    break;
                case "DUMP_LOG_MAIN":
                    options |= 4;
                    break;
                case "DUMP_LOG_SYSTEM":
                    options |= 2;
                    break;
                default:
                    break;
            }
        }
        String message = concatMessage("", concatMessage("getLogOption logOption:", Long.valueOf(options)));
        requireNonNullParam(message, "msg");
        // The message is built on every call but written only when trace logging is on.
        if (OLogger.traceEnabled) {
            Log.d(concatMessage("[ICKApp]", "AutoDumpLogImpl"), message);
        }
        return options;
    }

    /**
     * Builds an ordered map of event and dump fields, fills EventTrackService's app fields on
     * first use, copies them into a Bundle, and starts a new thread running EventLogTask so the
     * caller does not wait. NameNotFoundException from the package lookups propagates to
     * handleDump's catch.
     */
    public void reportDumpStatistics(AutoDumpParam dumpParam, TrackEvent trackEvent, Integer result) throws PackageManager.NameNotFoundException {
        Map<String, Object> logMap = new LinkedHashMap<>();
        logMap.put("client_module_id", trackEvent.getModuleId());
        logMap.put("client_event_id", trackEvent.getEventId());
        logMap.put("dump_actions", dumpParam.getDumpAction());
        // A null result is stored as the string "null".
        logMap.put("send_exception_result", String.valueOf(result));
        String message = concatMessage("", concatMessage("statisticDumpLog, logmap:", logMap));
        requireNonNullParam(message, "msg");
        Log.i(concatMessage("[ICKApp]", "AutoDumpLogImpl"), message);
        EventTrackService eventTrackService = EventTrackService.EventTrackServiceCompanion.getInstance();
        Objects.requireNonNull(eventTrackService);
        // App details are collected only once
        if (eventTrackService.versionName.length() == 0) {
          // If no application instance is available the fields stay empty and this block runs
          // again on the next call. Once versionName is set it is never empty, because
          // String.valueOf turns a null versionName into "null".
          Context applicationContext = ICKApplication.Companion.getInstance();
          if (applicationContext != null) {
            PackageManager packageManager = applicationContext.getPackageManager();
            PackageInfo packageInfo = null;
            PackageInfo packageInfo2 = packageManager == null ? null : packageManager.getPackageInfo(applicationContext.getPackageName(), 0);
            eventTrackService.versionName = String.valueOf(packageInfo2 == null ? null : packageInfo2.versionName);
            PackageManager packageManager2 = applicationContext.getPackageManager();
            PackageInfo packageInfo3 = packageManager2 == null ? null : packageManager2.getPackageInfo(applicationContext.getPackageName(), 0);
            eventTrackService.versionCode = String.valueOf(packageInfo3 == null ? null : Integer.valueOf(packageInfo3.versionCode));
            eventTrackService.packageName = String.valueOf(applicationContext.getPackageName());
            PackageManager packageManager3 = applicationContext.getPackageManager();
            PackageInfo packageInfo4 = packageManager3 == null ? null : packageManager3.getPackageInfo(applicationContext.getPackageName(), 0);
            eventTrackService.productName = String.valueOf((packageInfo4 == null || packageInfo4.applicationInfo == null) ? null : packageInfo4.applicationInfo.loadLabel(applicationContext.getPackageManager()));
            PackageManager packageManager4 = applicationContext.getPackageManager();
            if (packageManager4 != null) {
              packageInfo = packageManager4.getPackageInfo(applicationContext.getPackageName(), 0);
            }
            // True only when the installed APK's public source path starts with "/data/".
            eventTrackService.isUserData = packageInfo != null && packageInfo.applicationInfo != null && packageInfo.applicationInfo.publicSourceDir != null && packageInfo.applicationInfo.publicSourceDir.startsWith("/data/");
            eventTrackService.processName = ProcessUtil.getProcessName(applicationContext);
            // Reads the debuggable flag from the running app's own ApplicationInfo.
            eventTrackService.isDebuggable = (applicationContext.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
          }
        }
        Bundle bundle = new Bundle();
        bundle.putString("app_version_name", eventTrackService.versionName);
        bundle.putString("app_version_code", eventTrackService.versionCode);
        bundle.putString("app_package_name", eventTrackService.packageName);
        bundle.putString("app_name", eventTrackService.productName);
        bundle.putString("app_is_userdata", String.valueOf(eventTrackService.isUserData));
        bundle.putString("app_process_name", eventTrackService.processName);
        bundle.putString("app_is_debuggable", String.valueOf(eventTrackService.isDebuggable));
        // Each report starts its own thread.
        new Thread(new EventLogTask(eventTrackService, logMap, bundle)).start();
    }

    /**
     * When value is null, throws a NullPointerException naming the calling class, method and
     * paramName, then trims the trace with trimStackTrace; a non-null value returns at once.
     */
    public static void requireNonNullParam(Object value, String paramName) {
        if (value != null) {
            return;
        }
        // Frame 0 of a Throwable made here is this method, so frame 1 is its caller.
        StackTraceElement element = new Throwable().getStackTrace()[1];
        NullPointerException nullPointerException = new NullPointerException("Parameter specified as non-null is null: method " + element.getClassName() + "." + element.getMethodName() + ", parameter " + paramName);
        trimStackTrace(nullPointerException);
        throw nullPointerException;
    }

    /**
     * Targets the given package with the REGISTER_AGENT action; FLAG_INCLUDE_STOPPED_PACKAGES lets
     * it reach a package that is in the stopped state.
     */
    public static Intent registerAgentIntent(String packageName) {
        Intent intent = new Intent("com.heytap.accessory.action.REGISTER_AGENT");
        intent.setPackage(packageName);
        intent.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
        intent.addFlags(536870912);
        return intent;
    }

    // Replaces the leading half of the string with asterisks
    public static String maskString(String text) {
        // Null, empty and single-character strings come back unchanged.
        if (TextUtils.isEmpty(text)) {
            return text;
        }
        int length = text.length();
        if (length == 1) {
            return text;
        }
        // Up to 8 characters, each masked one becomes "*" and the rounding favours masking:
        // "abcde" has kept 2 and masked 3, giving "***de".
        if (length <= 8) {
            StringBuilder sb = new StringBuilder();
            int kept = length / 2;
            int masked = length - kept;
            for (int index = 0; index < length; index++) {
                if (index < masked) {
                    sb.append("*");
                } else {
                    sb.append(text.charAt(index));
                }
            }
            return sb.toString();
        }
        // Longer strings show only the count of masked characters: "abcdefghij" has masked 5,
        // giving "*(5)fghij".
        int kept = length / 2;
        int masked = length - kept;
        StringBuilder sb = new StringBuilder("*(" + masked + ")");
        for (int index = masked; index < length; index++) {
            sb.append(text.charAt(index));
        }
        return sb.toString();
    }

    /**
     * Throws RuntimeException until BufferPool has been initialised, so the pool must be set up
     * before the first call.
     */
    public static BufferHandle getBuffer(int size) {
        if (BufferPool.isInitialized()) {
            return BufferPool.getBuffer(size, false);
        }
        throw new RuntimeException("Bufferpool not initialised!");
    }

    /**
     * Walks up the superclass chain and is true only for a strict subclass: BaseJobAgent itself,
     * Object and interfaces reach a null superclass and return false.
     */
    public static boolean isBaseJobAgentSubclass(Class cls) {
        while (true) {
            Class<?> superclass = cls.getSuperclass();
            if (superclass == null) {
                return false;
            }
            if (superclass.equals(BaseJobAgent.class)) {
                return true;
            }
            cls = superclass;
        }
    }

    // Drops the frames up to and including the last one from this class
    public static Throwable trimStackTrace(Throwable th) {
        // Example: an exception created in requireNonNullParam called from handleDump loses both
        // frames and starts at handleDump's caller. With no frame from this class, lastIndex stays
        // -1 and the whole trace is kept.
        String name = AutoDumpLogImpl.class.getName();
        StackTraceElement[] stackTrace = th.getStackTrace();
        int lastIndex = -1;
        int length = stackTrace.length;
        for (int index = 0; index < length; index++) {
            if (name.equals(stackTrace[index].getClassName())) {
                lastIndex = index;
            }
        }
        // Mutates and returns the same throwable; if the last frame belongs to this class, the
        // resulting trace is empty.
        th.setStackTrace(Arrays.copyOfRange(stackTrace, lastIndex + 1, length));
        return th;
    }

    /**
     * Two nulls are equal; otherwise the result follows a's equals method.
     */
    public static boolean nullSafeEquals(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }

    /**
     * Like requireNonNullParam but with a fixed "<name> must not be null" message and no caller
     * lookup; the trace is trimmed the same way.
     */
    public static void checkNotNull(Object value, String name) {
        if (value == null) {
            NullPointerException nullPointerException = new NullPointerException(name + " must not be null");
            trimStackTrace(nullPointerException);
            throw nullPointerException;
        }
    }

    /**
     * Checks reference identity first, so the same object counts as equal before its equals method
     * is consulted; null equals only null.
     */
    public static boolean identityOrEquals(Object a, Object b) {
        return a == b || (a != null && a.equals(b));
    }

    /**
     * Plain concatenation, so a null value appears as "null".
     */
    public static String concatMessage(String prefix, Object value) {
        return prefix + value;
    }
}
