/*
 * Lists the map display kinds, each with a fixed int code that getValue returns.
 */
package app.maps;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum MapType {

    NONE(0),
    NORMAL(1),
    SATELLITE(2),
    TERRAIN(3),
    HYBRID(4);

    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());
    /**
     * Codes run 0 to 4 in declaration order and so equal the ordinals; reordering the constants
     * would change the ordinals but not these codes.
     */
    private final int value;

    MapType(int value) {
        this.value = value;
    }

    public final int getValue() {
        return value;
    }
}
