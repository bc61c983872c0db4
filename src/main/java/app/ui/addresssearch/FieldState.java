/*
 * Lists four field states, which split enabled and disabled between the pickup field and all other
 * fields.
 */
package app.ui.addresssearch;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum FieldState {
    PickupFieldEnabled,
    PickupFieldDisabled,
    FieldEnabled,
    FieldDisabled;

    private static final EnumEntries lookup = EnumEntriesKt.enumEntries(values());
}
