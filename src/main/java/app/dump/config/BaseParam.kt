/*
 * Gives config parameters an optional expiry date parsed from an ISO date string.
 */
package app.dump.config

import android.util.Log
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException

open class BaseParam {
    var exceedTime: LocalDate? = null

    fun parseExceedTime(strExceedTime: String) {
        var localDate: LocalDate
        try {
            localDate = LocalDate.parse(strExceedTime, DateTimeFormatter.ISO_DATE)
        } catch(oops:DateTimeParseException) {
            val message = "stringToTime error string:" + strExceedTime + oops
            Log.w("[ICKApp]" + "BaseParam", message)
            // Falling back to the epoch puts the expiry in the past, so
            // FileLogManager.dispatchConfigs skips such a parameter.
            localDate = LocalDate.parse("1970-01-01", DateTimeFormatter.ISO_DATE)
        }
        exceedTime = localDate
    }
}
