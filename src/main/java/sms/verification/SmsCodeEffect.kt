/*
 * Each effect carries its own navigation, so the screen only hands navigate its NavController and
 * exit callback. Back and UpdateResult both pop one destination. Only Verified leaves through
 * onBack.
 */
package sms.verification

import androidx.navigation.NavController

/**
 * One-off navigation results of the SMS code screen: back, activated (the sign-up is done, so the
 * caller's exit is taken) or phone number updated (back to the screen that asked for it).
 */
sealed class SmsCodeEffect {
    /**
     * Each implementation uses one of the two arguments and ignores the other.
     */
    abstract fun navigate(navController: NavController, onBack: () -> Unit)

    data object Back : SmsCodeEffect() {
        override fun navigate(navController: NavController, onBack: () -> Unit) {
            navController.popBackStack()
        }
    }

    data object Verified : SmsCodeEffect() {
        override fun navigate(navController: NavController, onBack: () -> Unit) {
            onBack()
        }
    }

    data object UpdateResult : SmsCodeEffect() {
        override fun navigate(navController: NavController, onBack: () -> Unit) {
            navController.popBackStack()
        }
    }
}
