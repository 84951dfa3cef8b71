/*
 * Tracks a system setting: on each change it reads log_switch_type and turns OLogger tracing on
 * for any nonzero value, or off for 0 or when the setting is absent.
 */
package logswitch

import android.content.Context
import android.database.ContentObserver
import android.net.Uri
import android.provider.Settings
import android.util.Log
import logging.OLogger

class LogSwitchObserver(val context: Context) : ContentObserver(null) {

    override fun onChange(selfChange: Boolean, uri: Uri?) {
        val isDebugPrintEnable = Settings.System.getInt(context.contentResolver,
            "log_switch_type", 0) != 0
        OLogger.traceEnabled = isDebugPrintEnable
        Log.i("[ICKApp]ICKAppLog", "log switch changed, isDebugPrintEnable:$isDebugPrintEnable")
    }

}
