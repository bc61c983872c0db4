package app.ui.listitems;

import e5.EnumEntries;
import e5.EnumEntriesKt;

/**
 * Passed to color providers and getBorderColor to pick colors per banner kind.
 */
public enum BannerType {
    Warning,
    Negative,
    Positive,
    Informative,
    Idle;

    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());
}
