/*
 * Turns each EditProfileEffect into a NavController call: back pops the stack, and each other
 * effect pushes its matching edit route. It serves as the FlowCollector for the screen's effect
 * flow, so effects are handled one at a time in the order they are emitted.
 */
package ui.editprofile

import androidx.navigation.NavController
import kotlinx.coroutines.flow.FlowCollector
import ro.weldanix.navigation.EditEmailRoute
import ro.weldanix.navigation.EditNameRoute
import ro.weldanix.navigation.EditPasswordRoute
import ro.weldanix.navigation.EditPhoneNumberRoute
import ro.weldanix.navigation.EditProfilePictureRoute

class NavigationEventCollector(
    private val navController: NavController
) : FlowCollector<EditProfileEffect> {
    /**
     * No navigation call here suspends, so the next effect is taken only after this one is
     * handled.
     */
    override suspend fun emit(value: EditProfileEffect) {
        handleEvent(value)
    }

    private fun handleEvent(effect: EditProfileEffect) {
        when (effect) {
            // Only back removes a destination; the other effects push one on top of this screen,
            // so leaving an edit screen returns here.
            NavigateBackEffect -> {
                navController.popBackStack()
            }

            EditEmailEffect -> {
                navController.navigate(EditEmailRoute.INSTANCE)
            }

            EditNameEffect -> {
                navController.navigate(EditNameRoute.INSTANCE)
            }

            EditPasswordEffect -> {
                navController.navigate(EditPasswordRoute.INSTANCE)
            }

            EditPhoneEffect -> {
                navController.navigate(EditPhoneNumberRoute.INSTANCE)
            }

            EditProfilePictureEffect -> {
                navController.navigate(EditProfilePictureRoute.INSTANCE)
            }
        }
    }
}
