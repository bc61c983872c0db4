/*
 * The activity passes itself to inject for its dependencies.
 */
package app.main

import ro.weldanix.ui.main.MainActivity

/** Injects the main activity; the app container implements it. */
interface MainComponent {
    fun inject(activity: MainActivity)
}
