/*
 * Binder stub for IIckLogCapture, reached through a holder singleton, that keeps a mutable map of
 * file-log config callbacks keyed by string.
 */
package com.oplus.interconnectcollectkit.log

import android.util.ArrayMap
import com.oplus.interconnectcollectkit.ickcommon.IIckLogCapture
import com.oplus.interconnectcollectkit.ickcommon.callback.IFileLogConfigCallback

class LogCaptureService: IIckLogCapture.Stub() {

    /**
     * Putting a callback under a key that is already present replaces the earlier callback.
     */
    var callbacks = ArrayMap<String, IFileLogConfigCallback>()

    companion object LogCaptureServiceCompanion {
        object LogCaptureHolder {
            val instance = LogCaptureService()
        }

        fun getLogCaptureService(): LogCaptureService {
            return LogCaptureHolder.instance
        }

    }
}
