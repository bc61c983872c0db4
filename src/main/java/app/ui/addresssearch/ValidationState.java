package app.ui.addresssearch;

import enums.EntryList;
import enums.EntryLists;

public enum ValidationState {
    Valid,
    Invalid,
    Undetermined;

    /**
     * Built once at class load from values().
     */
    private static final EntryList lookup = EntryLists.of(values());
}
