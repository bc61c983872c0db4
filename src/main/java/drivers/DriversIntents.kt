/*
 * Declares the drivers screen's events, one effect and its tab enum. Load events carry a reload
 * flag, and click events carry the tapped driver's id.
 */
package drivers

/** The toolbar's back button. */
data object UnitResult : DriversEvent()

/** Reloads the favourite drivers, showing Loading first when [reload] is set. */
data class LoadFavoriteDrivers(val reload: Boolean) : DriversEvent()

/** Reloads the blocked drivers, showing Loading first when [reload] is set. */
data class LoadBlockedDrivers(val reload: Boolean) : DriversEvent()

/** A driver in the favourites list was tapped: he is removed from it. */
data class FavoriteDriverClicked(val driverId: Int) : DriversEvent()

/** A driver in the blocked list was tapped: he is removed from it. */
data class BlockedDriverClicked(val driverId: Int) : DriversEvent()

/**
 * Carries no data; as a data object it has one instance and prints as its name.
 */
data object NavigateBack : DriversEffect()

/** The drivers screen's two tabs, titled by their names. */
enum class RouteUpdate { Favorite, Blocked }
