/*
 * Turns each navigation Effect from the view model into a NavController call: the SMS code route
 * carrying the entered number, the country area codes route, or a step up the back stack.
 */
package ui.edit_phone_number

import androidx.navigation.NavController
import kotlinx.coroutines.flow.FlowCollector
import ro.weldanix.navigation.CountryAreaCodesScreenRoute
import ro.weldanix.navigation.SmsCodeScreenRoute

/**
 * Holds nothing but the controller, so the screen creates one per collection.
 */
internal class NavEventCollector(private val navController: NavController) : FlowCollector<Effect> {
    override suspend fun emit(value: Effect) {
        when (value) {
            is OpenSmsCode -> {
                // This route always passes isNewUser as false.
                navController.navigate(
                        SmsCodeScreenRoute(
                                phoneCountryCode = value.countryCode,
                                phoneNumber = value.phoneNumber,
                                phoneAreaCode = value.countryPhoneCodePrefix,
                                isNewUser = false,
                        ),
                )
            }

            OpenCountryAreaCodes -> {
                navController.navigate(CountryAreaCodesScreenRoute.INSTANCE)
            }

            GoBack -> {
                // The Boolean result of navigateUp is ignored, so failing to go up stays silent.
                navController.navigateUp()
            }
        }
    }
}
