/*
 * Declares the injection entry point for the profile activity.
 */
package profile

import ro.weldanix.ui.profile.ProfileActivity

/** Injects the profile activity; the app container implements it. */
interface ProfileComponent {
    fun inject(activity: ProfileActivity)
}
