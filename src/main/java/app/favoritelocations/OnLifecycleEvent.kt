/*
 * Intent that wraps a lifecycle event for the view model; two instances are equal when they carry
 * the same event, and the hash is the event's own hash.
 */
package app.favoritelocations

import androidx.lifecycle.Lifecycle

class OnLifecycleEvent(val event: Lifecycle.Event) : FavoriteLocationsIntent() {

     override fun equals(other: Any?): Boolean {
          if (this === other) return true
          if (other !is OnLifecycleEvent) return false
          if (event != other.event) return false

          return true
     }

     override fun hashCode(): Int {
          return event.hashCode()
     }

     override fun toString(): String {
          return "OnLifecycleEvent(event=$event)"
     }
}
