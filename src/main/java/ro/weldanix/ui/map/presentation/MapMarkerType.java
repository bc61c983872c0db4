/*
 * Enumerates map marker kinds; getEntries returns a Kotlin EnumEntries list built once from
 * values(), and @Keep stops shrinking from renaming or removing them.
 */
package ro.weldanix.ui.map.presentation;

import androidx.annotation.Keep;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

@Keep
public enum MapMarkerType {
	DRIVER,
	PICKUP,
	INTERMEDIARY_DESTINATION,
	DESTINATION;

	private static final EnumEntries<MapMarkerType> $ENTRIES = EnumEntriesKt.enumEntries(values());

	public static EnumEntries<MapMarkerType> getEntries() {
		return $ENTRIES;
	}
}
