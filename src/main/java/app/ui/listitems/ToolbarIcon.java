/*
 * Icon choices for a toolbar's leading content, as ToolbarDefaults selects them.
 */
package app.ui.listitems;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ToolbarIcon {
    Default,
    ArrowBack,
    ArrowDown,
    Close;

    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());
}
