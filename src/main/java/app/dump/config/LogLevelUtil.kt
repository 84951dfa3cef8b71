/*
 * Turns file-log level numbers into text; both functions are pure and never throw, whatever Int
 * they receive.
 */
package app.dump.config

/**
 * File-log levels as FileLogParam.setLevel numbers them.
 */
object LogLevelUtil {
    private val NAMES = arrayOf("ALLLEVEL", "VERBOSE", "DEBUG", "INFO", "WARN", "ERROR", "DISABLE")

    /**
     * The name setLevel reads for the level, e.g. 4 gives "INFO"; an unknown level gives its number.
     */
    @JvmStatic
    fun levelName(level: Int): String {
        // Levels start at 1, so the index is level - 1: 7 gives "DISABLE", while 0 or 8 fall
        // outside the table and return "0" or "8".
        return NAMES.getOrNull(level - 1) ?: level.toString()
    }

    /**
     * The level as text, as a client receives it.
     */
    @JvmStatic
    fun levelValue(level: Int): String {
        return level.toString()
    }
}
