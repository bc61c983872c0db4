/*
 * Sealed base for drivers-screen effects, declaring no members itself.
 */
package drivers

sealed class DriversEffect
