/*
 * Banner kinds, which ButtonColorProvider takes in order to pick button colours.
 */
package app.ui.listitems;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum BannerType {
    Warning,
    Negative,
    Positive,
    Informative,
    Idle;

    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());
}
