/*
 * Plain three-value enum; ordinals follow SHORT, LONG, INDEFINITE.
 */
package ro.weldanix.android.client.widgets

/**
 * How long StarSnackBar.show keeps the bar up: SHORT and LONG dismiss it on a timer, INDEFINITE
 * leaves it until dismiss() is called. Stand-in for the enum that StarSnackBar imported from a
 * package missing in the first commit.
 */
enum class SnackBarDuration {
    SHORT,
    LONG,
    INDEFINITE
}
