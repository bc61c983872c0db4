/*
 * Two pin states, Default and Dragged.
 */
package app.ui.listitems;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum PinState {
    Default,
    Dragged;

    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());
}
