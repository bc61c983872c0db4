/*
 * Four load states: loading, content shown, empty result or error.
 */
package app.ui.listitems;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum LoadState {
    Loading,
    Content,
    Empty,
    Error;

    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());
}
