/*
 * Holds one auto-dump configuration: a module and event pair, an action string, and a list of
 * key/value rules, each with a comparison kind, plus the inherited expiry date. toString renders
 * all of it for logs.
 */
package app.dump.config

class AutoDumpParam : BaseParam() {
    var moduleId: String = ""
    var eventId: String = ""
    var dumpAction: String = ""
    val dumpRules = ArrayList<DumpRule>()

    class DumpRule {
        var key: String = ""
        var value: String = ""
        var compareRule: CompareRule = CompareRule.UNKNOWN

        enum class CompareRule {
            EQUAL,
            CONTAINS,
            GREATER,
            LESS,
            UNKNOWN
        }

        // Maps only the exact uppercase names to a rule; any other text, lowercase, or null gives
        // UNKNOWN. It returns the value without assigning compareRule, so callers must store it
        // themselves.
        fun parseCompareRule(strRule: String?): CompareRule {
            when (strRule) {
                "EQUAL" -> return CompareRule.EQUAL
                "CONTAINS" -> return CompareRule.CONTAINS
                "GREATER" -> return CompareRule.GREATER
                "LESS" -> return CompareRule.LESS
            }
            return CompareRule.UNKNOWN
        }

        override fun toString(): String {
            return "[DumpRule]mKey:" + key + " mValue:" + value + " mCompareRule:" + compareRule
        }
    }

    override fun toString(): String {
        var message =  "[AutoDumpParam]mModuleId:" + moduleId + " mEventId:" + eventId + " mDumpAction:" + dumpAction + " exceedTime:" + exceedTime + "\n"
        for (rule in dumpRules) {
            message = message + "DumpRules:\n"
            message = message + rule
        }
        return message
    }

}
