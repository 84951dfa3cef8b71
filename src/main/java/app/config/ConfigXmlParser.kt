/*
 * Reads an XML configuration string in one streaming pass and copies its values into the
 * auto-dump, file-log and statistic settings singletons. Start tags are handled by name: container
 * tags clear a settings list or create a new settings object, and leaf tags read their text into
 * whichever object is currently open. Three local cursors, for the open dump param, compare rule
 * and file log param, carry that context between events and are set back to null when the matching
 * end tag arrives. Closing the file log section dispatches the collected file log params, so that
 * section has to close for them to take effect.
 */
package app.config

import android.util.Log
import android.util.Xml
import app.dump.config.AutoDumpParam
import app.dump.config.EventDumpConfig
import app.dump.config.FileLogManager
import app.dump.config.FileLogParam
import app.dump.config.LogAutoDumpConfig
import app.rus.RusData
import java.io.IOException
import java.io.StringReader
import org.xmlpull.v1.XmlPullParser

class ConfigXmlParser : RusData() {

    companion object {
        private const val TAG: String = "[ICKApp]ICKRusData"

        /**
         * Tag names are compared case-sensitively with parser.name, so a renamed constant changes
         * which XML elements are recognised.
         */
        private const val ICK_CONFIG_TAG: String = "IckAutoDumpConfig"
        private const val ICK_ENABLE_AUTO_DUMP_TAG: String = "enableAutoDump"
        private const val ICK_DUMP_PARAM_TAG: String = "DumpParam"
        private const val ICK_EVENTID_TAG: String = "FeatureID"
        private const val ICK_MODULEID_TAG: String = "ModuleID"
        private const val ICK_DUMPRULES_TAG: String = "CompareRule"
        private const val ICK_KEY_TAG: String = "Key"
        private const val ICK_RULE_TAG: String = "Rule"
        private const val ICK_VALUE_TAG: String = "Value"
        private const val ICK_ACTION_TAG: String = "Action"
        private const val ICK_EXCEED_TIME_TAG: String = "ExceedTime"
        private const val ICK_AUTOLOG_EXCEPTION_INFO_TAG: String = "LogCoreExceptionInfo"

        private const val ICK_FILE_LOG_CONFIG_TAG: String = "ICKFileLogConfig"
        private const val ICK_FILE_LOG_PARAM_TAG: String = "FileLogParam"
        private const val ICK_FILE_LOG_PROCESS_NAME_TAG: String = "IFLC_process"
        private const val ICK_FILE_LOG_LEVEL_TAG: String = "IFLC_fileLogLevel"
        private const val ICK_FILE_LOG_SWITCH: String = "IFLC_LogSwitch"

        private const val ICK_STATISTIC_ENABLED_TAG: String = "enableStatistic"
        private const val ICK_STATISTIC_DISABLE_ITEM_TAG: String = "StatisticDisableItem"
        private const val ICK_STATISTIC_DISABLE_CONFIG_TAG: String = "IckStatisticBlacklist"
    }

    /**
     * Calls the base parser first, then walks the same text with a pull parser; any exception ends
     * the walk early and leaves whatever was already cleared or filled in place.
     */
    override fun parseRusXml(xml: String) {
        super.parseRusXml(xml)
        // Declared outside the try so the finally block can close it; it stays null if creating
        // the parser throws.
        var reader: StringReader? = null
        try {
            val parser = Xml.newPullParser()
            reader = StringReader(xml)
            parser.setInput(reader)
            var event = parser.eventType
            // Each cursor holds the element that is currently open; a leaf tag read while its
            // cursor is null is consumed but dropped, for example a Key outside any CompareRule.
            var dumpParam: AutoDumpParam? = null
            var dumpRule: AutoDumpParam.DumpRule? = null
            var fileLogParam: FileLogParam? = null
            while (event != XmlPullParser.END_DOCUMENT) {
                when (event) {
                    XmlPullParser.START_DOCUMENT -> {
                        // do nothing
                    }

                    XmlPullParser.START_TAG -> {
                        when (parser.name) {
                            ICK_CONFIG_TAG -> {
                                // Clearing when the root tag opens makes each parse replace, not
                                // append to, the previous dump configs and exception infos.
                                LogAutoDumpConfig.getInstance().dumpConfigs.clear()
                                LogAutoDumpConfig.getInstance().exceptionInfos.clear()
                            }

                            ICK_ENABLE_AUTO_DUMP_TAG -> {
                                // nextText leaves the parser on this element's end tag, and the
                                // next() at the bottom steps past it, so leaf end tags never reach
                                // the END_TAG branch.
                                val str = parser.nextText().trim().toString()
                                try {
                                    // parseBoolean gives true only for the text true in any letter
                                    // case; anything else, including an empty value, turns auto
                                    // dump off.
                                    LogAutoDumpConfig.getInstance().enabled = java.lang.Boolean.parseBoolean(str)
                                } catch (e: Exception) {
                                    Log.w(TAG, "parse enableAutoDump fail, str:$str$e")
                                }
                            }

                            ICK_DUMP_PARAM_TAG -> {
                                dumpParam = AutoDumpParam()
                                // The param is added to the list before its children are read;
                                // later FeatureID, ModuleID, Action and ExceedTime tags fill this
                                // same object through the cursor.
                                LogAutoDumpConfig.getInstance().dumpConfigs.add(dumpParam)
                            }

                            ICK_EVENTID_TAG -> {
                                dumpParam?.eventId = parser.nextText().trim().toString()
                            }

                            ICK_MODULEID_TAG -> {
                                dumpParam?.moduleId = parser.nextText().trim().toString()
                            }

                            ICK_DUMPRULES_TAG -> {
                                dumpRule = AutoDumpParam.DumpRule()
                                // With no DumpParam open, the rule is still created and filled but
                                // is attached to nothing.
                                dumpParam?.dumpRules?.add(dumpRule)
                            }

                            ICK_KEY_TAG -> {
                                dumpRule?.key = parser.nextText().trim().toString()
                            }

                            ICK_RULE_TAG -> {
                                if (dumpRule != null) {
                                    // The rule converts its own text through parseCompareRule, so
                                    // handling of unrecognised rule text happens there.
                                    dumpRule.compareRule = dumpRule.parseCompareRule(parser.nextText().trim().toString())
                                }
                            }

                            ICK_VALUE_TAG -> {
                                dumpRule?.value = parser.nextText().trim().toString()
                            }

                            ICK_ACTION_TAG -> {
                                dumpParam?.dumpAction = parser.nextText().trim().toString()
                            }

                            ICK_AUTOLOG_EXCEPTION_INFO_TAG -> {
                                val str = parser.nextText().trim().toString()
                                try {
                                    // Expects two comma-separated parts: A,B passes A and B, a
                                    // value with no comma makes exArr[1] throw, which is caught
                                    // and logged, and any parts after the second are ignored.
                                    val exArr = str.split(",")
                                    LogAutoDumpConfig.getInstance().addExceptionInfo(exArr[0], exArr[1])
                                } catch (e: Exception) {
                                    Log.w(TAG, "ICK_AUTOLOG_EXCEPTION_INFO_TAG fail, str:$str$e")
                                }
                            }

                            ICK_EXCEED_TIME_TAG -> {
                                // belongs to the open dump param if any, otherwise to the open file log param
                                if (dumpParam != null) {
                                    // Each branch reads the text once, so the element is consumed
                                    // whichever param receives it, or neither.
                                    dumpParam.parseExceedTime(parser.nextText().trim().toString())
                                } else {
                                    fileLogParam?.parseExceedTime(parser.nextText().trim().toString())
                                }
                            }

                            ICK_FILE_LOG_CONFIG_TAG -> {
                                // Resets the manager's params when the section opens; params added
                                // after this point are dispatched when the section closes.
                                FileLogManager.getInstance().clearParams()
                            }

                            ICK_FILE_LOG_PARAM_TAG -> {
                                fileLogParam = FileLogParam()
                                FileLogManager.getInstance().addParam(fileLogParam)
                            }

                            ICK_FILE_LOG_PROCESS_NAME_TAG -> {
                                fileLogParam?.processName = parser.nextText().trim().toString()
                            }

                            ICK_FILE_LOG_LEVEL_TAG -> {
                                fileLogParam?.setLevel(parser.nextText().trim().toString())
                            }
                            ICK_FILE_LOG_SWITCH -> {
                                fileLogParam?.addSwitches(parser.nextText().trim().toString())
                            }
                            ICK_STATISTIC_ENABLED_TAG -> {
                                val str = parser.nextText().trim().toString()
                                try {
                                    EventDumpConfig.getInstance().enabled = java.lang.Boolean.parseBoolean(str)
                                } catch (e: Exception) {
                                    Log.w(TAG, "parse enableStatistic fail, str:$str$e")
                                }
                            }
                            ICK_STATISTIC_DISABLE_ITEM_TAG -> {
                                val tmp = parser.nextText().trim().toString()
                                try {
                                    val arr = tmp.split(",")
                                    // Uses the same two-part format as the exception info tag: a
                                    // value without a comma is logged and skipped.
                                    EventDumpConfig.getInstance().addEvent(arr[0], arr[1])
                                } catch (e: Exception) {
                                    Log.w(TAG, "ICK_STATISTIC_DISABLE_ITEM_TAG fail, str:$tmp$e")
                                }
                            }
                            ICK_STATISTIC_DISABLE_CONFIG_TAG -> {
                                // Clears the disabled event list when the blacklist opens, so only
                                // the items that follow in this parse remain.
                                EventDumpConfig.getInstance().clearEvents()
                            }
                            else -> {
                                // wrong key.
                                // skip
                            }
                        }
                    }

                    XmlPullParser.END_TAG -> {
                        when (parser.name) {
                            ICK_DUMP_PARAM_TAG -> {
                                // Ending the DumpParam scope drops stray children that come after
                                // it, and lets a later ExceedTime go to an open file log param.
                                dumpParam = null
                            }
                            ICK_FILE_LOG_PARAM_TAG -> {
                                fileLogParam = null
                            }
                            ICK_DUMPRULES_TAG -> {
                                dumpRule = null
                            }
                            ICK_FILE_LOG_CONFIG_TAG -> {
                                // If the XML is cut off, or an exception is thrown before this end
                                // tag, the params cleared at the section start are never
                                // dispatched.
                                FileLogManager.getInstance().dispatchConfigs()
                            }
                            else -> {
                                // wrong key.
                                // skip
                            }
                        }
                    }
                }
                // Advances to the next event; malformed XML makes it throw, and the outer catch
                // logs that.
                event = parser.next()
            }
        } catch (e: Exception) {
            Log.w(TAG, "Got execption parsing permissions.${e}")
        } finally {
            try {
                // Runs whether parsing succeeded or failed; a close error is only logged.
                reader?.close()
            } catch (e: IOException) {
                Log.w(TAG, "Got execption close permReader.$e")
            }
        }
    }
}
