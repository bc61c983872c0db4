package map

/**
 * Stand-in: the map's content padding, in pixels.
 */
data class MapPadding(
    val start: Int = 0,
    val top: Int = 0,
    val end: Int = 0,
    val bottom: Int = 0,
)
