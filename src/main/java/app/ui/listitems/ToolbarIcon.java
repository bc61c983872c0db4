package app.ui.listitems;

import e5.EnumEntries;
import e5.EnumEntriesKt;

/**
 * mapAppearance falls back to Default and primaryAppearance falls back to ArrowBack.
 */
public enum ToolbarIcon {
    Default,
    ArrowBack,
    ArrowDown,
    Close;

    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());
}
