/*
 * Describes one process's file logging: a numeric level parsed from a level name, a list of tag
 * switches, and the inherited expiry.
 */
package app.dump.config

class FileLogParam : BaseParam() {
    var processName: String = ""
    var level: Int = 4
    val switchList = ArrayList<String>()

    fun addSwitches(strSwitch: String) {
        // The pieces are not trimmed, and an empty string yields one empty entry, which makes
        // switchList non-empty.
        val split = strSwitch.split(",")
        for (switch in split) {
            switchList.add(switch)
        }
    }

    fun setLevel(strLevel: String) {
        val iLevel: Int
        when (strLevel) {
            "ALLLEVEL" -> {
                iLevel = 1
            }
            "VERBOSE" -> {
                iLevel = 2
            }
            "DEBUG" -> {
                iLevel = 3
            }
            "INFO" -> {
                iLevel = 4
            }
            "WARN" -> {
                iLevel = 5
            }
            "ERROR" -> {
                iLevel = 6
            }
            "DISABLE" -> {
                iLevel = 7
            }
            else -> {
                iLevel = 0
            }
        }
        // Zero marks an unrecognised name, so for example "TRACE" leaves level unchanged, and
        // level starts at 4, the INFO value.
        if (iLevel > 0) {
            level = iLevel
        }
    }

    override fun toString(): String {
        return "[FileLogParam]mProcessName:" + processName + " mFileLogLevel:" + LogLevelUtil.levelName(level) + " mSwitchList:" + switchList + " exceedTime:" + exceedTime + "\n"
    }
}
