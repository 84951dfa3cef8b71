/*
 * Holds the applied config version, starting at -1 so any non-negative version counts as newer;
 * parseRusXml reads the version through the helper.
 */
package app.rus

open class RusData {
    var helper: RusHelper? = null
    var version: Long = -1L

    open fun parseRusXml(xml: String) {
        version = helper?.parseVersion(xml) ?: throw NullPointerException()
        helper?.logEvent("RusData",
            "parseRusXml mVersion:" + version)
    }
}
