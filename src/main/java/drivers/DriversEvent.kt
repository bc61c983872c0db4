package drivers

/**
 * Sealed so handlers can match every drivers event exhaustively.
 */
internal sealed class DriversEvent
