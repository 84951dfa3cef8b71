/*
 * A mutable event record naming a module and an event, with optional string params and a bundle;
 * toString leaves out the bundle.
 */
package statistic

import android.os.Bundle

class TrackEvent {
    var moduleId: String = ""
    var eventId: String = ""
    var params: MutableMap<String, String>? = null
    var bundle: Bundle? = null
    override fun toString(): String {
        return "moduleId:" + moduleId + ",eventId:" + eventId + ",logMutableMap=" + params
    }
}
