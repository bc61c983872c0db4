/*
 * Converts order timestamps between text and dates, and checks how recent a time in milliseconds
 * is against the device's current date or clock.
 */
package app.core

import android.annotation.SuppressLint
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.joda.time.LocalDate

object DateUtils {

    fun reformatOrderDate(orderDate: String?): String? {
        if (orderDate == null) {
            return null
        }
        // Expects text shaped like "YYYY-MM-DD hh:mm:ss" and turns it into "DD/MM/YYYY - hh:mm",
        // dropping the seconds.
        val orderDateParts = orderDate.split(" ").toTypedArray()[0].split("-").toTypedArray()
        val orderDateHourParts = orderDate.split(" ").toTypedArray()[1].split(":").toTypedArray()
        return String.format(
            "%s/%s/%s - %s:%s",
            orderDateParts[2],
            orderDateParts[1],
            orderDateParts[0],
            orderDateHourParts[0],
            orderDateHourParts[1],
        )
    }

    @SuppressLint("SimpleDateFormat")
    fun parseOrderDate(orderDate: String): Date? {
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())

        return try {
            // Text that does not match the pattern yields null instead of an exception.
            sdf.parse(orderDate)
        } catch (e: ParseException) {
            null
        }
    }

    fun isToday(milis: Long?): Boolean {
        if (milis == null) return false

        val startDate = LocalDate.now()
        // Both dates use the default time zone, so the result is true only when the millis fall on
        // today's calendar day there, not within the last 24 hours.
        val endDate = LocalDate(milis)
        return startDate.compareTo(endDate) == 0
    }

    fun isWithinHours(milis: Long?, hours: Int): Boolean {
        if (milis == null || milis == 0L) {
            return false
        }
        val constant = 3600 * 1000L
        val end = System.currentTimeMillis()
        // For example, 2 hours gives 7,200,000 ms. A millis value in the future makes the
        // difference negative, so it still counts as within.
        val hoursInMilis = hours * constant

        return (end - milis) < hoursInMilis
    }
}
