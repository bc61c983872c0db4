/*
 * Declares one injection method, which takes the authentication options activity.
 */
package app.authentication

import ro.weldanix.ui.authentication_options.AuthenticationActivity

/** What the app container does for AuthenticationActivity when it is created. */
interface AuthenticationOptionsComponent {
    fun inject(activity: AuthenticationActivity)
}
