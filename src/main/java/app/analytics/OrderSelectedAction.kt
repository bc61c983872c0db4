/*
 * Adds every hook as an observer of the process lifecycle once start is called.
 */
package app.analytics

import androidx.lifecycle.ProcessLifecycleOwner

/** Starts the app's start-up work: each hook follows the process lifecycle. */
class OrderSelectedAction(
    private val hooks: List<AppLifecycleHook>,
) {
    fun start() {
        hooks.forEach { ProcessLifecycleOwner.get().lifecycle.addObserver(it) }
    }
}
