/*
 * A sealed type with exactly two singleton cases, MapIdleFirst and MapIdleSecond.
 */
package map

sealed class MapIdle {

    object MapIdleFirst : MapIdle()

    object MapIdleSecond : MapIdle()
}
