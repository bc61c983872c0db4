package ui.edit_phone_number

import androidx.navigation.NavController
import kotlinx.coroutines.flow.FlowCollector
import ro.weldanix.navigation.CountryAreaCodesScreenRoute
import ro.weldanix.navigation.SmsCodeScreenRoute

/**
 * Maps view model effects to NavController calls. It is used only from the LaunchedEffect
 * collector, so it runs on the composition's main-thread scope.
 */
internal class NavEventCollector(private val navController: NavController) : FlowCollector<Effect> {
    override suspend fun emit(value: Effect) {
        when (value) {
            is Effect.OpenSmsCode -> {
                // This route always passes isValidationByBpReason as false.
                navController.navigate(
                        SmsCodeScreenRoute(
                                countryCode = value.countryCode,
                                phoneNumber = value.phoneNumber,
                                iso3CountryCode = value.iso3CountryCode,
                                isValidationByBpReason = false,
                        ),
                )
            }

            Effect.OpenCountryAreaCodes -> {
                navController.navigate(CountryAreaCodesScreenRoute)
            }

            Effect.GoBack -> {
                navController.P()
            }
        }
    }
}
