package app.state

import android.view.View
import androidx.savedstate.SavedStateRegistryOwner
import app.viewtree.ViewParentKt

/**
 * Cauta owner-ul in tag-ul acestui view, apoi urca pe parinti; intoarce primul owner gasit.
 */
fun View.findSavedStateRegistryOwner(): SavedStateRegistryOwner? {
    var current: View? = this
    while (current != null) {
        // A tag that is not a SavedStateRegistryOwner is treated as absent and the walk goes on
        // upward.
        val owner = current.getTag(SAVED_STATE_REGISTRY_OWNER) as? SavedStateRegistryOwner
        if (owner != null) {
            return owner
        }
        // The walk stops when the parent is not a View, so the root view is the last one checked.
        current = ViewParentKt.parentOf(current) as? View
    }

    return null
}

/**
 * Seteaza owner-ul in tag-ul SAVED_STATE_REGISTRY_OWNER al view-ului.
 */
fun View.setSavedStateRegistryOwner(owner: SavedStateRegistryOwner?) {
    // Passing null clears the tag, so lookups from this view then continue to its parents.
    setTag(SAVED_STATE_REGISTRY_OWNER, owner)
}
