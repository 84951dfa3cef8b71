/*
 * Sets up process-wide state at startup: the application stores itself as the singleton, sets
 * debug and trace logging from a system setting and watches that setting for later changes. It
 * then creates the config helper, keeps it for getIckCore, and registers the helper's receiver for
 * config-update broadcasts. Both getters return null until onCreate has run.
 */
package com.oplus.interconnectcollectkit.ickapp

import android.app.Application
import android.content.IntentFilter
import android.provider.Settings
import android.util.Log
import logging.OLogger
import logswitch.LogSwitchObserver
import app.config.LogcatLogger
import app.rus.RusHelper

class ICKApplication : Application() {

    companion object {
        private var instance: ICKApplication? = null

        private var ickCore: RusHelper? = null

        fun getInstance(): ICKApplication? {
            return instance
        }

        fun getIckCore (): RusHelper? {
            return ickCore
        }
    }

    override fun onCreate() {
        super.onCreate()
        // Must come before the LogcatLogger line, which reads the instance back with !! and would
        // throw if it were still null.
        instance = this
        // debug printing follows the log_switch_type system setting
        val debugPrintEnable = Settings.System.getInt(contentResolver, "log_switch_type", 0) != 0
        OLogger.debugEnabled = debugPrintEnable
        OLogger.traceEnabled = debugPrintEnable
        val msg = "ICKAppLog init, isDebugPrintEnable:" + debugPrintEnable
        Log.i("[ICKApp]" + "ICKAppLog", msg)
        // The observer also watches descendant URIs, and each later change to the setting goes to
        // a LogSwitchObserver built with this application.
        contentResolver?.registerContentObserver(
            Settings.System.getUriFor("log_switch_type"),
            true,
            LogSwitchObserver(this))
        Log.i("[ICKApp]" + "ICKApplication", "onCreate")
        Log.i("[ICKApp]" + "ICKApplication", "[ICK]\nVERSION_NAME:4.0.5\nBUILDTIME:230411\nCOMMITID:7ff1aec\n")
        val rusHelper = LogcatLogger(ICKApplication.getInstance()!!)
        ickCore = rusHelper
        // listen for ROM update config broadcasts
        val filter = IntentFilter()
        filter.addAction("oplus.intent.action.ROM_UPDATE_CONFIG_SUCCESS")
        // The call is skipped when the helper has no context, and the permission argument limits
        // delivery to senders that hold it.
        rusHelper.context?.registerReceiver(rusHelper.receiver, filter, "oplus.permission.OPLUS_COMPONENT_SAFE", null)
    }

}
