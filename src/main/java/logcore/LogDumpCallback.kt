/*
 * Receives the matched dump config together with the event that triggered it.
 */
package logcore

import app.dump.config.AutoDumpParam
import statistic.TrackEvent

interface LogDumpCallback {

    fun handleDump(autoDumpParam: AutoDumpParam, trackEvent: TrackEvent)

}
