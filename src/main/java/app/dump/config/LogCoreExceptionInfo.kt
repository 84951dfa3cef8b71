/*
 * Pairs a module ID with a numeric exception ID; toString prints the ID in hex, so 26 shows as
 * "1a".
 */
package app.dump.config

class LogCoreExceptionInfo {
    var moduleId: String = ""
    var exceptionId: Int = 0

    override fun toString(): String {
        return "[LogCoreExceptionInfo]mModuleID:" + moduleId + " mExceptionID:" + Integer.toHexString(exceptionId) + "\n"
    }
}
