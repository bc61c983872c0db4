/*
 * Room converters that store a List<Int> as its toString text and parse that text back.
 */
package ro.weldanix.persistance.db

import androidx.room.TypeConverter

class Converters {
	@TypeConverter
	fun fromIntList(intList: List<Int>): String = intList.toString()

	@TypeConverter
	fun fromStringIntList(intList: String): List<Int> {
		// "[]" has length 2 and yields an empty list; "[1, 2]" loses its brackets and splits on ",
		// " into 1 and 2.
		return if (intList.length < 3) emptyList() else intList.substring(1, intList.length - 1).split(", ").map { it.toInt() }
	}
}
