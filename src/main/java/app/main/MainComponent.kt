package app.main

import ro.weldanix.ui.main.MainActivity

/** Injects MainActivity (the generated component's entry for it). */
interface MainComponent {
    fun inject(activity: MainActivity)
}
