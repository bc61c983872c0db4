/*
 * Two possible outcomes of an action: Error or ProceedWithAction.
 */
package app.ui.listitems;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ActionResult {
    Error,
    ProceedWithAction;

    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());
}
