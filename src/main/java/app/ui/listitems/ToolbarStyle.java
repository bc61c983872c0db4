/*
 * The two leading-content styles a toolbar appearance can take: floating or flat.
 */
package app.ui.listitems;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ToolbarStyle {
    Floating,
    Flat;

    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());
}
