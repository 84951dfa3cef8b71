/*
 * Forwards a tracked event as a TrackRequest, applying a sliding-window rate limit first. A key
 * joins the app id, log tag and event id, and each key keeps a queue of recent timestamps in the
 * shared fire wall. When the count inside the window exceeds maxCount, the request goes to the
 * chatty event tracker instead of being dispatched. Every attempt is timestamped, including
 * blocked ones, so a steady flood stays blocked until its rate falls.
 */
package statistic

import android.os.SystemClock
import android.util.Log
import com.oplus.interconnectcollectkit.ickapp.ICKApplication
import config.DispatchTask
import config.ErrorMessage
import config.ExceptionMessage
import config.TrackDefaults
import java.util.LinkedList
import java.util.Queue
import logging.OLogger
import request.TrackRequest
import tracker.ChattyEventTask
import tracker.ChattyEventTracker
import tracker.RateWarningTask
import tracker.TrackExecutor

class StatisticHandler(next: TrackHandler?) : TrackHandler(next) {
    override fun handle(event: Any?) {
        val trackEvent = event as TrackEvent
        val context = ICKApplication.getInstance()
        if (context == null) {
            Log.w("[ICKApp]DCSStatisticDataHandler", "ICKApplication.getContext is null")
            return
        }
        val eventIdTrack = trackEvent.eventId
        Log.i(
            "[ICKApp]DCSStatisticDataHandler",
            ("call OplusTrack.uploadStatistic moduleId:" + trackEvent.moduleId
                    + " eventId:" + eventIdTrack
                    + " scene_info:" + trackEvent.params?.get("scene_info"))
        )
        val moduleId = trackEvent.moduleId
        // Copies the params so that later changes to the event's map do not reach the request.
        val params = trackEvent.params?.let { HashMap(it) } ?: HashMap()
        val request = TrackRequest(context)
        request.logTag = moduleId
        request.addParam("logTag", moduleId)
        request.eventId = eventIdTrack
        request.addParam("eventID", eventIdTrack)
        request.addParams(params)

        // Rate limit per app id, log tag and event id
        val key = request.appId + "_" + request.logTag + "_" + request.eventId
        val fireWall = TrackDefaults.fireWall
        // Binder threads share the fire wall, so its map and queues change only under its lock.
        val count = synchronized(fireWall) {
            var queue: Queue<Long>? = fireWall.eventTimes[key]
            if (queue == null) {
                queue = LinkedList()
                fireWall.eventTimes[key] = queue
            }
            val now = SystemClock.elapsedRealtime()
            // The current event is queued before pruning, so count includes it.
            queue.add(now)
            // Drop timestamps that fell out of the time window
            var oldest = queue.peek()
            while (oldest != null && oldest < now - fireWall.intervalMillis) {
                queue.poll()
                oldest = queue.peek()
            }
            // Counts only the timestamps still inside the window.
            queue.size.toLong()
        }
        val allowed = count <= fireWall.maxCount
        // The warning fires on counts 11, 21, 31 and so on once they exceed maxCount, rather than
        // on every blocked event.
        if (!allowed && count % 10 == 1L) {
            OLogger.logTrackWarn("FireWall", RateWarningTask(fireWall, key, count))
        }
        if (!allowed) {
            val tracker = ChattyEventTracker.Holder.instance
            val applicationContext = request.context.applicationContext
            if (applicationContext == null) {
                OLogger.logTrackError("ChattyEventTracker", ErrorMessage.CONTEXT_EMPTY)
            } else {
                // Blocked requests are handed to the chatty event tracker on the executor.
                TrackExecutor.execute(ChattyEventTask(tracker, applicationContext, request))
            }
        } else {
            try {
                if (OLogger.verboseEnabled) {
                    Log.v(
                        "OplusTrack-OplusTrack",
                        "onCommon logTag is " + request.logTag + ",eventID:" + request.eventId + ",flagSendTo:1"
                    )
                }
                // Allowed requests are dispatched asynchronously. Only an exception thrown while
                // submitting the task is caught here.
                TrackExecutor.execute(DispatchTask(request, 0))
            } catch (e: Exception) {
                OLogger.logTrackError("OplusTrack", ExceptionMessage(e, 0))
            }
        }
    }
}
