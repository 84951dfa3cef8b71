/*
 * Keeps the per-process file logging parameters in one shared instance and pushes them to the
 * capture callbacks registered under each process name.
 */
package app.dump.config

import com.oplus.interconnectcollectkit.log.LogCaptureService
import java.time.LocalDate

class FileLogManager {
    val fileLogParams = ArrayList<FileLogParam>()

    private object FileLogManagerHolder{
        val MANAGER = FileLogManager()
    }

    companion object {
        @JvmStatic
        fun getInstance(): FileLogManager {
            return FileLogManagerHolder.MANAGER
        }
    }

    /**
     * Returns the first parameter whose process name matches, or null when none does; an empty
     * process name never matches.
     */
    fun findByProcess(process: String): FileLogParam? {
        for (param in fileLogParams) {
            if (param.processName.isNotEmpty() && param.processName == process) {
                return param
            }
        }
        return null
    }


    fun dispatchConfigs() {
        for (param in fileLogParams) {
            // A null expiry never expires, and isAfter is strict, so a parameter stays active
            // through its expiry day itself.
            if ((param.exceedTime != null) && LocalDate.now().isAfter(param.exceedTime)) {
                continue
            }
            val callback = LogCaptureService.getLogCaptureService().callbacks[param.processName]
            callback?.setLogLevel(LogLevelUtil.levelValue(param.level))
            if (param.switchList.isNotEmpty() && callback != null) {
                callback.setLogTags(param.switchList)
            }
        }
    }

    fun addParam(param: FileLogParam) {
        fileLogParams.add(param)
    }

    fun clearParams() {
        fileLogParams.clear()
    }

}
