package app.ui.listitems;

import e5.EnumEntries;
import e5.EnumEntriesKt;

/**
 * Only two stop kinds, and ENTRIES holds Pickup first and then Destination.
 */
public enum StopType {
    Pickup,
    Destination;

    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());
}
