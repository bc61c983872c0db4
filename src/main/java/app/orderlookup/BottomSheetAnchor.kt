/*
 * Renaming a value would break restoring a name saved under the old one.
 */
package app.orderlookup

/**
 * The two resting positions of the ride sheet: only its measured content in view, or pulled up
 * to the top of the screen. Saved by name with the sheet's offset.
 */
enum class BottomSheetAnchor {
    Collapsed,
    Expanded,
}
