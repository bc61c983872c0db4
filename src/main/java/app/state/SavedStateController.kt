package app.state

import android.os.Bundle
import androidx.savedstate.Recreator
import androidx.savedstate.SavedStateRegistry
import androidx.savedstate.SavedStateRegistryOwner
import registry.SavedStateRegistryImpl

/**
 * Owns a [SavedStateRegistry] and forwards attach, restore and save calls to its implementation.
 */
class SavedStateController private constructor(private val controller: SavedStateRegistryImpl) {

    val savedStateRegistry = SavedStateRegistry(controller)

    fun performAttach() {
        controller.performAttach()
    }

    /**
     * @param savedState The restored [Bundle].
     */
    fun performRestore(savedState: Bundle?) {
        // A null bundle means there is no saved state to restore.
        controller.performRestore(savedState)
    }

    /**
     * @param outBundle The bundle to save state to.
     */
    fun performSave(outBundle: Bundle) {
        controller.performSave(outBundle)
    }

    companion object {
        @JvmStatic
        fun create(owner: SavedStateRegistryOwner): SavedStateController {
            // The lambda runs only when the implementation invokes it; it adds a Recreator so
            // registered recreation components run after restore.
            return SavedStateController(
                SavedStateRegistryImpl(
                    owner
                ) { attachObserver(owner) }
            )
        }

        private fun attachObserver(owner: SavedStateRegistryOwner) {
            // Adds an observer to the owner's lifecycle; each call adds another Recreator.
            owner.lifecycle.addObserver(Recreator(owner))
        }
    }
}
