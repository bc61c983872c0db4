/*
 * Two kinds of stop on a ride: pickup and destination.
 */
package app.ui.listitems;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum StopType {
    Pickup,
    Destination;

    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());
}
