/*
 * Turns each navigation event from the view model into one navigation action. Most events call the
 * NavController with a typed route or navigateUp, while the where-to case calls the supplied
 * callback instead.
 */
package app.createaccount

import androidx.navigation.NavController
import kotlinx.coroutines.flow.FlowCollector
import ro.weldanix.navigation.CountryAreaCodesScreenRoute
import ro.weldanix.navigation.SmsCodeScreenRoute
import ro.weldanix.navigation.WebViewBottomSheetRoute

internal class NavigationEffectCollector(
    private val navController: NavController,
    private val navigateToWhereToScreen: () -> Unit,
) : FlowCollector<NavigationEvent> {
    override suspend fun emit(value: NavigationEvent) {
        when (value) {
            is NavigateToSMSCode -> navController.navigate(
                SmsCodeScreenRoute(
                    value.phoneCountryCode,
                    value.phoneAreaCode,
                    value.phoneNumber,
                    value.isNewUser,
                ),
            )
            // This destination is left to the caller, so the collector needs no route for it.
            NavigateToWhereToScreen -> navigateToWhereToScreen.invoke()
            is NavigateToTermsWebView -> navController.navigate(
                route = WebViewBottomSheetRoute(value.webViewData)
            )
            is NavigateToPrivacyWebView -> navController.navigate(
                route = WebViewBottomSheetRoute(value.webViewData)
            )
            // Goes up one step with navigateUp instead of navigating to a route.
            NavigateUp -> navController.navigateUp()
            NavigateToCountryAreaCodes -> navController.navigate(route = CountryAreaCodesScreenRoute.INSTANCE)
        }
    }
}
