/*
 * Receives statistic events over binder and passes each allowed one down a handler chain.
 * Construction runs once, on the first getInstance call, and sets up the shared track context for
 * this package. It then builds a chain that starts with a StatisticHandler wrapping an
 * AutoDumpHandler. uploadStatistic copies the caller's data into a TrackEvent and drops it when
 * statistics are disabled or a blacklist entry matches it. Otherwise it calls handle on each
 * handler in the chain.
 */
package com.oplus.interconnectcollectkit.statistic

import android.app.Application
import android.content.Context
import android.os.Binder
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import app.info.ApkInfoUtil
import com.oplus.interconnectcollectkit.ickapp.ICKApplication
import com.oplus.interconnectcollectkit.ickcommon.IEventTrack
import config.ErrorMessage
import config.OTrackContext
import config.TrackConfig
import config.TrackDefaults
import app.dump.config.EventDumpConfig
import lifecycle.ActivityLifecycleTracker
import logcore.AutoDumpHandler
import logging.OLogger
import statistic.StatisticHandler
import statistic.TrackEvent
import statistic.TrackHandler

class EventTrackService private constructor() : IEventTrack.Stub() {

    var initialized = false
    @JvmField var versionName = ""
    @JvmField var versionCode = ""
    @JvmField var productName = ""
    @JvmField var packageName = ""
    @JvmField var processName = ""
    var serverName = ""
    @JvmField var isUserData = false
    @JvmField var isDebuggable = false

    var logEnabled = false

    var handlerChain : StatisticHandler? = null

    /**
     * The track setup may return early when no application instance exists yet, but the handler
     * chain is built either way.
     */
    init {
        initOPlusTrack()
        handlerChain = StatisticHandler(AutoDumpHandler())
    }

    private fun initOPlusTrack(){
        val cxt: Context? = ICKApplication.getInstance()
        // getInstance is null before ICKApplication.onCreate has run, and then no track context or
        // lifecycle tracker is set up.
        if (cxt == null) {
            Log.w("[ICKApp]" + "DCSStatisticDataHandler", "initOPlusTrack, cxt is null")
            return
        }

        val configData = TrackConfig.ConfigData()
        configData.versionName = "4.0.5"
        configData.appLabel = "InterconnectCollectKit"
        configData.packageName = cxt.packageName
        val trackConfig = TrackConfig(configData)
        // touches TrackDefaults so its static state is initialized
        TrackDefaults.VALIDATOR
        val appId = ApkInfoUtil.getAppCode(cxt)
        val applicationContext = cxt.applicationContext
        if (applicationContext != null) {
            val tracker = ActivityLifecycleTracker.Holder.instance
            // The cast needs the application context to be an Application, and the flag is checked
            // under the tracker's own lock so a second instance can't register it again.
            val application = applicationContext as Application
            // the lifecycle tracker is registered only once
            synchronized(tracker) {
                if (!tracker.registered) {
                    application.registerActivityLifecycleCallbacks(tracker)
                    tracker.registered = true
                }
            }
        }
        // An empty app id is only logged, and the code still caches it and uses it as the context
        // key.
        if (TextUtils.isEmpty(appId)) {
            OLogger.logTrackError("OplusTrack", ErrorMessage.APP_ID_EMPTY)
        }
        ApkInfoUtil.appCodeCache.put(cxt.applicationContext as Application?, appId)
        // one track context per app id
        synchronized(OTrackContext::class.java) {
            var trackContext: OTrackContext?
            synchronized(OTrackContext::class.java) {
                trackContext = OTrackContext.cache[appId] as OTrackContext?
            }
            if (trackContext == null) {
                OTrackContext.cache.put(appId, OTrackContext(cxt, trackConfig))
            }
        }
        OLogger.verboseEnabled = false
    }

    fun uploadStatistic(moduleId:String, eventId: String, logMap: Map<String, String>?, extraData: Bundle?) {
        Log.i("[ICKApp]" + "EventTrackService",
            "uploadStatistic, callpid:"
                    + Binder.getCallingPid() + " moduleId:" + moduleId
                    + " eventId:" + eventId
                    + " logMap:" + logMap
        )

        val event = TrackEvent()
        event.moduleId = moduleId
        event.eventId = eventId
        // The parameters are copied into an order-keeping LinkedHashMap, so later changes to the
        // caller's map don't reach the event, and a null map stays null.
        event.params = logMap?.let { LinkedHashMap(it) }
        event.bundle = extraData

        val statisticConfig = EventDumpConfig.getInstance()
        if (statisticConfig.enabled) {
            val eventModuleId = event.moduleId
            val eventEventId = event.eventId

            var inBlackList = false
            for(item in statisticConfig.eventList) {
                // Example: an entry for module A with event id ALL_EVENTS_IDS blocks every event
                // from A, while an entry for A with event x blocks only A/x.
                if (item.getModuleId() == eventModuleId && (item.getEventId() == eventEventId || item.getEventId() == "ALL_EVENTS_IDS")) {
                    inBlackList = true
                    break
                }
            }

            if(inBlackList) {
                Log.i("[ICKApp]" + "EventTrackService", "in blacklist, moduleId:" + event.moduleId + " eventId:" + event.eventId)
                return
            }
        } else {
            Log.i("[ICKApp]" + "EventTrackService", "isStatisticEnable return false")
            return
        }

        // An exception from any handler ends the walk, so later handlers miss the event; the
        // exception is logged and is not passed back to the binder caller.
        try {
            // pass the event along the handler chain
            var handler: TrackHandler? = handlerChain
            while (handler != null) {
                handler.handle(event)
                handler = handler.next
            }
        }catch (e: Exception){
            e.printStackTrace();
            Log.w("[ICKApp]" + "EventTrackService", "uploadStatistic call doHandler fail!")
        }
    }

    companion object EventTrackServiceCompanion {

        object EventTrackHolder{
            /**
             * Built on the first getInstance call, and building it runs the whole track setup.
             */
            val instance = EventTrackService()
        }

        fun getInstance(): EventTrackService {
            return EventTrackHolder.instance
        }
    }
}
