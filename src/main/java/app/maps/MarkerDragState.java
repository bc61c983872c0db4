/*
 * Names the three stages of dragging a marker: start, ongoing drag and end.
 */
package app.maps;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum MarkerDragState {
    START,
    DRAG,
    END;

    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());
}
