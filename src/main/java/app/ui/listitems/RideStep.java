package app.ui.listitems;

import e5.EnumEntries;
import e5.EnumEntriesKt;

/**
 * ENTRIES follows declaration order, so reordering constants changes iteration order.
 */
public enum RideStep {
    Default,
    WhereTo,
    PlaceOrder,
    SyraRel,
    OrderLookup,
    JallaTraInPlace;

    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());
}
