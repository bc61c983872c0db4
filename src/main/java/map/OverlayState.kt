package map

/**
 * Stand-in: the markers drawn on the map.
 */
data class OverlayState(
    val markers: List<ComposeMarkerState> = emptyList(),
)
