package app.ui.addresssearch;

import enums.EntryList;
import enums.EntryLists;

enum FieldState {
    PickupFieldEnabled,
    PickupFieldDisabled,
    FieldEnabled,
    FieldDisabled;

    /**
     * Built once at class load from values().
     */
    private static final EntryList lookup = EntryLists.of(values());
}
