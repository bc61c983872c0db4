/*
 * Room type converters that store dates as epoch milliseconds and string lists as JSON text. Null
 * dates stay null in both directions.
 */
package ro.weldanix.android.client.repository.localdb.room_models

import androidx.room.TypeConverter
import java.util.Date
import ro.weldanix.android.client.repository.mapper.parseJsonToList
import ro.weldanix.android.client.repository.mapper.parseObjectToJson

class Converters {
    @TypeConverter
    fun dateToTimestamp(date: Date?): Long? = date?.time

    @TypeConverter
    fun fromTimestamp(value: Long?): Date? = value?.let { Date(value) }

    @TypeConverter
    fun toChatMessageList(value: String): List<String> {
        // Text that parses to null becomes an empty list, so a row read back from the database
        // never holds a null list.
        return value.parseJsonToList() ?: emptyList()
    }

    @TypeConverter
    fun toChatMessageString(messages: List<String>): String {
        return messages.parseObjectToJson()
    }

}
