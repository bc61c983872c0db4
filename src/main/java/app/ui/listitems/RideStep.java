/*
 * Six named steps of a ride flow, from Default through JallaTraInPlace.
 */
package app.ui.listitems;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum RideStep {
    Default,
    WhereTo,
    PlaceOrder,
    SyraRel,
    OrderLookup,
    JallaTraInPlace;

    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());
}
