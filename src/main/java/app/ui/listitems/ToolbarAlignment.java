/*
 * Horizontal placement choices for a toolbar's middle content.
 */
package app.ui.listitems;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ToolbarAlignment {
    Start,
    Center;

    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());
}
