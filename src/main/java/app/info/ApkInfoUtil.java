/*
 * Reads details of the calling app from the PackageManager: an app code from manifest meta-data,
 * the app label, the package name and the version name. The app code is cached per Application in
 * a static map once it is non-empty, so later calls skip the lookup. Failures are reported through
 * OLogger.logTrackError with a distinct code per method, 3 to 6. getAppCode returns null on
 * failure, while the other three lookups fall back to the string "0".
 */
package app.info;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Log;

import config.ErrorMessage;
import config.ExceptionMessage;
import logging.OLogger;

import java.util.HashMap;
import java.util.Objects;

public final class ApkInfoUtil {
    /**
     * Keyed by the Application, so every Context of the same app shares one entry; only non-empty
     * codes are stored, so a missing code is looked up again on each call.
     */
    public static final HashMap appCodeCache = new HashMap();

    public static String getAppCode(Context context) {
        Application application = (Application) context.getApplicationContext();
        String cachedCode = (String) appCodeCache.get(application);
        if (!TextUtils.isEmpty(cachedCode)) {
            return cachedCode;
        }
        String appCode = null;
        // getPackageName returns "0" on failure, and that value is then used as the package name
        // in the lookup below.
        String packageName = getPackageName(context);
        try {
            // Without GET_META_DATA, metaData is null and the lookup throws into the catch below.
            appCode = Objects.toString(context.getPackageManager().getApplicationInfo(packageName, PackageManager.GET_META_DATA).metaData.get("AppCode"), null);
            // Objects.toString with a null default turns an absent AppCode key into null, which
            // lands here and is logged instead of cached.
            if (TextUtils.isEmpty(appCode)) {
                OLogger.logTrackError("ApkInfoUtil", ErrorMessage.APP_CODE_NOT_SET);
            } else {
                appCodeCache.put(application, appCode);
            }
            return appCode;
        } catch (Exception e) {
            OLogger.logTrackError("ApkInfoUtil", new ExceptionMessage(e, 3));
            e.printStackTrace();
            return appCode;
        }
    }

    /**
     * Returns the label of the calling app's package as a String, or "0" on any failure.
     */
    public static String getAppName(Context context) {
        try {
            PackageManager packageManager = context.getPackageManager();
            return packageManager.getPackageInfo(context.getPackageName(), 0).applicationInfo.loadLabel(packageManager).toString();
        } catch (Exception e) {
            OLogger.logTrackError("ApkInfoUtil", new ExceptionMessage(e, 4));
            return "0";
        }
    }

    /**
     * Returns the package name read back from PackageInfo, or "0" on failure; getAppCode uses this
     * value for its meta-data lookup.
     */
    public static String getPackageName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).packageName;
        } catch (Exception e) {
            OLogger.logTrackError("ApkInfoUtil", new ExceptionMessage(e, 5));
            return "0";
        }
    }

    public static String getVersionName(Context context) {
        // Returned unchanged when PackageInfo or its versionName is null, or when the outer lookup
        // throws.
        String versionName = "0";
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            if (packageInfo != null) {
                String packageVersionName = packageInfo.versionName;
                if (packageVersionName != null) {
                    // The inner try only guards the debug log, so a failure there still returns
                    // the version name.
                    try {
                        if (OLogger.debugEnabled) {
                            Log.i("OplusTrack-ApkInfoUtil", "versionName=" + packageInfo.versionName);
                        }
                        return packageVersionName;
                    } catch (Exception e) {
                        versionName = packageVersionName;
                        OLogger.logTrackError("ApkInfoUtil", new ExceptionMessage(e, 6));
                        return versionName;
                    }
                }
            }
        } catch (Exception e) {
            OLogger.logTrackError("ApkInfoUtil", new ExceptionMessage(e, 6));
            return versionName;
        }
        return versionName;
    }
}
