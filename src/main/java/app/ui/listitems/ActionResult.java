package app.ui.listitems;

import e5.EnumEntries;
import e5.EnumEntriesKt;

/**
 * Only two outcomes exist, so a check against Error decides both cases.
 */
public enum ActionResult {
    Error,
    ProceedWithAction;

    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());
}
