/*
 * Holds the shared auto-dump configs and the module-to-exception-ID mappings, with IDs parsed from
 * hex text; getExceptionId resolves a module to its ID.
 */
package app.dump.config

import android.util.Log

class LogAutoDumpConfig {

    private object LogAutoDumpConfigHolder {
        val MANAGER = LogAutoDumpConfig()
    }

    companion object {
        @JvmStatic
        fun getInstance(): LogAutoDumpConfig {
            return LogAutoDumpConfigHolder.MANAGER
        }
    }

    val dumpConfigs = ArrayList<AutoDumpParam>()
    val exceptionInfos = ArrayList<LogCoreExceptionInfo>()
    var enabled = true

    fun addExceptionInfo(moduleID: String, exceptionID: String) {
        if (moduleID.isEmpty() || exceptionID.isEmpty()) {
            return
        }
        val info = LogCoreExceptionInfo()

        info.moduleId = moduleID.trim()
        try {
            var trimmedId = exceptionID.trim()
            // Only a lowercase "0x" prefix is stripped, and the rest is parsed as base 16: "0x1A"
            // gives 26, while "0X1A" fails to parse and the entry is dropped.
            if (trimmedId.startsWith("0x")) {
                trimmedId = trimmedId.substring(2)
            }
            info.exceptionId = trimmedId.toInt(16)
        } catch (oops: Exception) {
            val message = "getLogCoreExceptionID parse error, exceptionID:" + exceptionID
            Log.w("[ICKApp]" + "LogAutoDumpConfig", message)
            return
        }

        exceptionInfos.add(info)
    }

    /**
     * Returns the ID of the first entry added for the module, or 0 when none matches.
     */
    fun getExceptionId(moduleID: String): Int {
        for (info in exceptionInfos) {
            if (moduleID == info.moduleId) {
                return info.exceptionId
            }
        }
        return 0
    }

}
