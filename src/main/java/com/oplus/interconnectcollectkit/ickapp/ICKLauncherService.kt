/*
 * Bound service that hands out the one shared IckServiceContainer binder, ends the whole process
 * when destroyed, and answers dumpsys requests. A dump always prints a build banner first and then
 * reads its arguments. A single argument rusVersion prints the loaded config version, and the pair
 * config plus a name prints one of three config singletons line by line. Any other count, first
 * word or name adds nothing after the banner.
 */
package com.oplus.interconnectcollectkit.ickapp

import android.app.Service
import android.content.Intent
import android.os.IBinder
import android.util.Log
import app.dump.config.EventDumpConfig
import app.dump.config.FileLogManager
import app.dump.config.LogAutoDumpConfig
import java.io.FileDescriptor
import java.io.PrintWriter

class ICKLauncherService: Service() {
    override fun onBind(intent: Intent?): IBinder {
        Log.i("[ICKApp]" + "ICKLauncherService", "onBind")
        // Every bind returns the same holder instance, so all clients talk to one binder object.
        return IckServiceContainer.IckServiceContainerCompanion.getIckService()
    }

    override fun onCreate() {
        super.onCreate()
        Log.i("[ICKApp]" + "ICKLauncherService", "onCreate")
    }

    override fun onDestroy() {
        super.onDestroy()
        Log.i("[ICKApp]" + "ICKLauncherService", "onDestroy")
        Log.i("[ICKApp]" + "ICKLauncherService", "exit process")
        // Once the service is destroyed the process exits, so no other state in the process
        // survives it.
        System.exit(0)
    }

    override fun dump(fd: FileDescriptor, fout: PrintWriter, ss: Array<String>?) {
        fout.print("[ICK]\nVERSION_NAME:4.0.5\nBUILDTIME:230411\nCOMMITID:7ff1aec\n")

        // ss?.size is null when no argument array is given, which falls through to the else
        // branch.
        when (ss?.size) {
            1 -> {
                // prints the version of the loaded RUS config
                if (ss!![0] == "rusVersion") {
                    // If the core or its listener is missing, the ?. chain prints the text null
                    // instead of throwing.
                    fout.print("loaded rusVersion:" + ICKApplication.getIckCore()?.listener?.version + '\n')
                }
            }
            2 -> {
                if (ss!![0] == "config") {
                    val s = ss[1]
                    // Example: arguments config FileLogConfig print FileLogConfig config, then
                    // [FileLogConfig]:, then one line for each file-log parameter.
                    var str = s + " config:\n"

                    when (s) {
                        "LogAutoDumpConfig" -> {
                            val config = LogAutoDumpConfig.getInstance()
                            var content = "[LogAutoDumpConfig]:\nmEnableAutoDump:" + config.enabled + "\n"
                            for (item in config.dumpConfigs) {
                                content = content + item + "\n"
                            }
                            for (item in config.exceptionInfos) {
                                content = content + item + "\n"
                            }
                            str = str + content
                        }
                        "StatisticConfig" -> {
                            val config = EventDumpConfig.getInstance()
                            var content = "[StatisticConfig]:\nmEnableStatistic:" + config.enabled + "\n"
                            // These entries are the events EventTrackService drops when statistics
                            // are enabled.
                            content = content + "blacklist size:" + config.eventList.size + "\n"
                            for (item in config.eventList) {
                                content = content + item + "\n"
                            }
                            str = str + content
                        }
                        "FileLogConfig" ->{
                            var content = "[FileLogConfig]:\n"
                            for (item in FileLogManager.getInstance().fileLogParams) {
                                content = content + item + "\n"
                            }
                            str = str + content
                        }
                        else -> {
                            // An unknown name returns before printing, so even the header already
                            // in str is never written.
                            return
                        }
                    }
                    fout.print(str)
                }
            }
            else -> {}
        }

    }
}
