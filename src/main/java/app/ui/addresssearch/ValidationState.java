/*
 * Three validation outcomes for a field: valid, invalid, or not yet determined.
 */
package app.ui.addresssearch;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ValidationState {
    Valid,
    Invalid,
    Undetermined;

    private static final EnumEntries lookup = EnumEntriesKt.enumEntries(values());
}
