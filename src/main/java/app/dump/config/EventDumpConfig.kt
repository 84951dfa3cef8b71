/*
 * Keeps one process-wide registry of module/event pairs, reached through getInstance, which
 * returns a single holder-created instance; callers append pairs with addEvent and reset them with
 * clearEvents.
 */
package app.dump.config

class EventDumpConfig {

    private object EventDumpConfigHolder {
        val MANAGER = EventDumpConfig()
    }

    companion object {
        @JvmStatic
        fun getInstance(): EventDumpConfig {
            return EventDumpConfigHolder.MANAGER
        }
    }

    /**
     * Pairs are kept in insertion order and duplicates are not filtered, so adding the same pair
     * twice stores it twice.
     */
    val eventList = ArrayList<ModuleEvent>()
    var enabled = true

    fun addEvent(moduleID: String, eventID: String) {
        val event: ModuleEvent = ModuleEvent(moduleID, eventID)
        eventList.add(event)
    }

    fun clearEvents() {
        eventList.clear()
    }

    class ModuleEvent(private val moduleId: String, private val eventId: String) {
        override fun toString(): String {
            return "mMoudleID:" + moduleId + " mEventID:" + eventId
        }

        fun getModuleId(): String {
            return moduleId
        }

        fun getEventId(): String {
            return eventId
        }
    }
}
