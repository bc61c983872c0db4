/*
 * Intents the order-details screen sends, and the effects it receives. Navigation effects become
 * NavController calls, and the error effect opens a dialog. Toggle intents carry the switch's
 * requested value.
 */
package app.orderhistorydetails

import app.ui.listitems.DialogArgs

data class BlockToggledIntent(val isBlocked: Boolean) : ScreenIntent()

data class FavoriteToggledIntent(val isFavorite: Boolean) : ScreenIntent()

data object OpenOrderReviewIntent : ScreenIntent()

data object BackIntent : ScreenIntent()

data object ShowErrorIntent : ScreenIntent()

data object NavigateBackEffect : NavigationEffect()

data object OpenOrderReviewEffect : NavigationEffect()

data class ShowErrorEffect(val dialogArgs: DialogArgs) : ErrorEffect()
