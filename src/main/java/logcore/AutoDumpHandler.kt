/*
 * Decides whether a tracked event should trigger an automatic log dump. It reads the shared
 * LogAutoDumpConfig and, when that is enabled, scans its dump configs in order. It looks for the
 * first config whose module and event ids equal the event's, whose exceed date has not passed, and
 * whose rules all match the event's params. That config and the event then go to the
 * LogDumpCallback. Configs with an empty rule list never match, so they never trigger a dump.
 */
package logcore

import android.util.Log
import app.dump.config.AutoDumpParam
import app.dump.config.AutoDumpParam.DumpRule.CompareRule
import app.dump.config.LogAutoDumpConfig
import dump.log.AutoDumpLogImpl
import java.time.LocalDate
import statistic.TrackEvent
import statistic.TrackHandler

class AutoDumpHandler : TrackHandler(null) {

    /**
     * Every handler instance creates its own AutoDumpLogImpl, so this is never null as written
     * here.
     */
    private val dumpCallback: LogDumpCallback? = AutoDumpLogImpl()

    override fun handle(event: Any?) {
        // A null argument or any object that is not a TrackEvent throws here before any config is
        // read.
        val trackEvent = event as TrackEvent

        val config = LogAutoDumpConfig.getInstance()
        if (!config.enabled) {
            Log.i("[ICKApp]LogTriggerHandler", "isAutoDumpEnable is false, skip autodump")
            return
        }
        Log.i("[ICKApp]LogAutoDumpConfig", "getMatchDumpParam:$trackEvent")
        var dumpParam: AutoDumpParam? = null
        //遍历自动上传配置，看是否match
        for (autoDumpParam in config.dumpConfigs) {
            // Only configs with exactly the same module id and event id are considered.
            if (autoDumpParam.moduleId != trackEvent.moduleId
                || autoDumpParam.eventId != trackEvent.eventId
            ) {
                continue
            }
            val expireDate = autoDumpParam.exceedTime
            // Because isAfter is strict, a config is still used on its exceedTime day and is
            // skipped from the following day on.
            if (expireDate != null && LocalDate.now().isAfter(expireDate)) {
                continue
            }
            val dumpLogRules = autoDumpParam.dumpRules
            Log.i("[ICKApp]LogAutoDumpConfig", "getDumpLogRules:$dumpLogRules")
            if (dumpLogRules.isNotEmpty()) {
                // Set only once the last rule has matched
                var matchAll = false
                // index counts the rules that have passed so far, so it equals the position of the
                // rule being checked.
                var index = 0
                val iterator: Iterator<AutoDumpParam.DumpRule> = dumpLogRules.iterator()
                while (iterator.hasNext()) {
                    val item = iterator.next()
                    // If params is null, the key is missing, or the trimmed value is blank, the
                    // config fails without checking its later rules.
                    val matchValue = trackEvent.params?.get(item.key)?.trim()
                    if (matchValue == null || matchValue.equals("")) {
                        break
                    }
                    val compareRuleItem = item.compareRule
                    // Each branch compares the trimmed event value with the rule's value, and any
                    // false result ends the loop for this config.
                    val matchRule: Boolean = when (compareRuleItem) {
                        CompareRule.EQUAL -> matchValue == item.value

                        CompareRule.CONTAINS -> matchValue.contains(item.value)
                        // This is inclusive: with a param of "5" and a rule value of "5", both
                        // GREATER and LESS match. A value that cannot be parsed as a number does
                        // not match.
                        CompareRule.GREATER -> {
                            try {
                                !(matchValue.toDouble() < item.value.toDouble())
                            } catch (e: Exception) {
                                Log.w(
                                    "[ICKApp]AutoDumpParam",
                                    "isValueMatch CompareRuleItem.GREATER parse error$e"
                                )
                                false
                            }
                        }
                        CompareRule.LESS -> {
                            try {
                                !(matchValue.toDouble() > item.value.toDouble())
                            } catch (e: Exception) {
                                Log.w(
                                    "[ICKApp]AutoDumpParam",
                                    "isValueMatch CompareRuleItem.LESS parse error$e"
                                )
                                false
                            }
                        }
                        else -> {
                            false
                        }
                    }
                    if (!matchRule) {
                        break
                    }
                    Log.i(
                        "[ICKApp]LogAutoDumpConfig",
                        "rule:" + item + ",value:" + matchValue + ",index:" + index + ",size:" + dumpLogRules.size
                    )
                    // matchAll becomes true only when the last rule passes, because any earlier
                    // failure breaks first. With 3 rules where the second fails, the loop stops at
                    // index 1 and matchAll stays false.
                    if (index == dumpLogRules.size - 1) {
                        matchAll = true
                    }
                    index++
                }
                if (matchAll) {
                    dumpParam = autoDumpParam
                    // The first fully matching config wins, and later configs are not examined.
                    break
                }
            }
        }

        if (dumpParam != null) {
            dumpCallback?.handleDump(dumpParam, trackEvent)
        } else {
            Log.i("[ICKApp]LogTriggerHandler", "handle, no match param, don't need dump log")
        }
    }
}
