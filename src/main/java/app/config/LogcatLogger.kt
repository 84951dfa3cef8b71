/*
 * Binds a new ConfigXmlParser to RusHelper and writes logged events to logcat at info level.
 */
package app.config

import android.content.Context
import android.util.Log
import app.rus.RusHelper

class LogcatLogger(context: Context) : RusHelper(context,ConfigXmlParser()) {
    override fun logEvent(tag: String, log: String) {
        Log.i("[ICKApp]$tag", log)
    }
}
