/*
 * Wraps this file and a direction in a FavoriteLocationsIntent; walkBottomUp always passes
 * BOTTOM_UP.
 */
package app.io

import java.io.File

public fun File.walk(direction: Orientation2): FavoriteLocationsIntent = FavoriteLocationsIntent(this, direction)

public fun File.walkBottomUp(): FavoriteLocationsIntent = walk(Orientation2.BOTTOM_UP)
