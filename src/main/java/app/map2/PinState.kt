/*
 * Carries no data; each value is only a display mode.
 */
package app.map2

/**
 * Stand-in: what the pin over the map shows.
 */
enum class PinState {
    Loading,
    Location,
    OptInManual,
}
