/*
 * Pairs an app Context with its TrackConfig. The constructor writes into the passed config,
 * filling any null or empty package name, version name or label from ApkInfoUtil. getConfig
 * re-reads the config from PackageManager for as long as the held config is TrackConfig.EMPTY.
 */
package config;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import app.info.ApkInfoUtil;

import java.util.HashMap;

import logging.OLogger;

public final class OTrackContext {
    public static HashMap cache = new HashMap();
    public final Context context;

    public TrackConfig getConfig() {
        // TrackConfig does not override equals, so this is an identity test: only the shared EMPTY
        // instance triggers a re-read, and a separately built empty config never does. Because
        // readPackageConfig returns EMPTY on failure, every later call retries the lookup until it
        // succeeds.
        if (TrackConfig.EMPTY.equals(this.config)) {
            this.config = readPackageConfig(this.context);
        }
        return this.config;
    }

    public TrackConfig config;
    public OTrackContext(Context context, TrackConfig config) {
      this.context = context;
      // config must be non-null. TextUtils.isEmpty treats both null and "" as missing.
      if (TextUtils.isEmpty(config.packageName)) {
        config.packageName = ApkInfoUtil.getPackageName(context);;
      }

      if (TextUtils.isEmpty(config.versionName)) {
        config.versionName = ApkInfoUtil.getVersionName(context);;
      }

      if (TextUtils.isEmpty(config.appLabel)) {
        config.appLabel = ApkInfoUtil.getAppName(context);
      }
      this.config = config;
    }

    public TrackConfig readPackageConfig(Context context2) {
        PackageInfo packageInfo;
        PackageManager packageManager = context2.getPackageManager();
        try {
          packageInfo = packageManager.getPackageInfo(context2.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
          OLogger.logTrackWarn("OTrackContext", ErrorMessage.CONFIG_ERROR);
          packageInfo = null;

        }


        // A failed lookup yields EMPTY rather than null, so getConfig always returns a non-null
        // config and retries on its next call.
        if (packageInfo == null) {
          return TrackConfig.EMPTY;
        }
        TrackConfig.ConfigData configData = new TrackConfig.ConfigData();
        configData.packageName = packageInfo.packageName;
        configData.versionName = packageInfo.versionName;
        configData.appLabel = packageInfo.applicationInfo.loadLabel(packageManager).toString();
        return new TrackConfig(configData);
      }
}
