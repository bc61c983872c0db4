/*
 * Effect carrying a snackbar message; recoverPassword emits it on success and on failure.
 */
package app.login.screen

import app.analytics.DialogText

data class ShowSnackbar(val message: DialogText) : LoginEffect()
