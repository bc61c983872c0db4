package app.ui.listitems;

import e5.EnumEntries;
import e5.EnumEntriesKt;

/**
 * Only two constants, and ENTRIES holds them in declaration order.
 */
public enum PinState {
    Default,
    Dragged;

    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());
}
