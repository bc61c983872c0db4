package app.ui.listitems;

import e5.EnumEntries;
import e5.EnumEntriesKt;

/**
 * mapAppearance defaults to Center and primaryAppearance defaults to Start.
 */
public enum ToolbarAlignment {
    Start,
    Center;

    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());
}
