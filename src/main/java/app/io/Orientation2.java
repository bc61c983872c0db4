package app.io;

/**
 * Enum with two constants plus a static Kotlin EnumEntries list built from values().
 */
public enum Orientation2 {
    TOP_DOWN,
    BOTTOM_UP;

    private static final kotlin.enums.EnumEntries lookup = kotlin.enums.EnumEntriesKt.enumEntries(values());
}
