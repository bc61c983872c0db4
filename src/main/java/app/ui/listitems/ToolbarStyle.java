package app.ui.listitems;

import e5.EnumEntries;
import e5.EnumEntriesKt;

/**
 * mapAppearance defaults to Floating and primaryAppearance defaults to Flat.
 */
public enum ToolbarStyle {
    Floating,
    Flat;

    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());
}
