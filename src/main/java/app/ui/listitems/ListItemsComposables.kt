/*
 * Holds composable lambdas as vals so preview objects can hand them over by reference as content:
 * to appSurface, to LazyListScope.item, or as an animated-content body. Most have no receiver and
 * just call one preview. Those with a LazyItemScope receiver pass this on to functions that take
 * the scope as a parameter, and radioIcon does the same with an AnimatedContentScope plus a
 * Boolean. References run both ways, since the plainBackgroundBlock and list lambdas render
 * objects that read other lambdas back from here. Each lambda body runs only when composed, so
 * creating this object calls none of the previews.
 */
package app.ui.listitems

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

// Shared composable content used by the list item previews.
object ListItemsComposables {
    /**
     * Drawn by PlainBackgroundBlockA on a background-coloured surface, which plainBackgroundBlockA
     * below then renders.
     */
    val resourceItem: @Composable () -> Unit = { ResourceItemPreview.render() }
    val plainBackgroundBlockA: @Composable () -> Unit = { PlainBackgroundBlockA.render() }

    val driverCard: @Composable () -> Unit = { DriverCardLambda.render() }
    val surfaceBackgroundPreviewA: @Composable () -> Unit = {
        SurfaceBackgroundPreviewA()
    }

    /**
     * The AnimatedContentScope receiver is handed on as an explicit argument, and the Boolean
     * chooses the checked or unchecked radio icon.
     */
    val radioIcon: @Composable AnimatedContentScope.(Boolean) -> Unit = { isSelected ->
        RadioIconAnimatedContent.render(this, isSelected)
    }

    val divider: @Composable () -> Unit = {
        DividerPreview()
    }

    val backgroundSurfaceLambdaH: @Composable () -> Unit = {
        BackgroundSurfaceLambdaH()
    }

    val order: @Composable () -> Unit = { OrderPreview.render() }

    val backgroundSurfaceLambdaA: @Composable () -> Unit = {
        BackgroundSurfaceLambdaA()
    }

    val actionItem: @Composable () -> Unit = { ActionItemPreview.render() }

    val backgroundSurfaceLambdaC: @Composable () -> Unit = {
        BackgroundSurfaceLambdaC()
    }

    val favoriteSearchResult: @Composable () -> Unit = { FavoriteSearchResultPreview() }
    val plainBackgroundBlockE: @Composable () -> Unit = {
        PlainBackgroundBlockE.render()
    }

    val addressField: @Composable () -> Unit = { AddressFieldLambda.render() }

    val plainBackgroundBlockI: @Composable () -> Unit = {
        PlainBackgroundBlockI.render()
    }

    val homeAddressItem: @Composable () -> Unit = { HomeAddressItemPreview.render() }

    val backgroundSurfaceLambdaB: @Composable () -> Unit = {
        BackgroundSurfaceLambdaB()
    }

    val addressPicker: @Composable () -> Unit = { AddressPickerLambda.render() }
    val surfaceBackgroundPreviewB: @Composable () -> Unit = {
        SurfaceBackgroundPreviewB()
    }

    val addIconButton: @Composable () -> Unit = { AddIconButtonPreview() }

    val backgroundSurfaceLambdaK: @Composable () -> Unit = {
        BackgroundSurfaceLambdaK()
    }

    val phoneIconItem: @Composable () -> Unit = { PhoneIconItemPreview.render() }

    val surfaceBackgroundPreview: @Composable () -> Unit = {
        SurfaceBackgroundPreview()
    }

    val paymentPreference: @Composable () -> Unit = { PaymentPreferenceLambda.render() }

    val plainBackgroundBlockH: @Composable () -> Unit = {
        PlainBackgroundBlockH.render()
    }

    val creditCardItem: @Composable () -> Unit = { CreditCardItemPreview() }

    val backgroundSurfaceLambdaD: @Composable () -> Unit = {
        BackgroundSurfaceLambdaD()
    }

    val secondCreditCardItem: @Composable () -> Unit = { CreditCardItemPreview2() }

    val backgroundSurfaceLambdaI: @Composable () -> Unit = {
        BackgroundSurfaceLambdaI()
    }

    val rideFare: @Composable () -> Unit = { RideFareLambda.render() }

    val plainBackgroundBlockB: @Composable () -> Unit = {
        PlainBackgroundBlockB.render()
    }

    val pickupItem: @Composable () -> Unit = { PickupItemPreview() }

    val backgroundSurfaceLambdaJ: @Composable () -> Unit = {
        BackgroundSurfaceLambdaJ()
    }

    /**
     * Lambdas with a LazyItemScope receiver fit LazyListScope.item(content = ...) directly and
     * forward the receiver as this.
     */
    val lazyPickupLabel: @Composable LazyItemScope.() -> Unit = { LazyItemPickupLabelLambda.renderItem(this) }

    val destinationLabel: @Composable LazyItemScope.() -> Unit = { DestinationLabelPreview.render(this) }

    val lazyColumnPreview: @Composable () -> Unit = { LazyColumnPreview.render() }

    val backgroundSurfaceLambdaF: @Composable () -> Unit = {
        BackgroundSurfaceLambdaF()
    }

    val pickupLazyItem: @Composable LazyItemScope.() -> Unit = { PickupItemLazyPreview(this) }

    val labelItemNoIcon: @Composable LazyItemScope.() -> Unit = { LabelLazyItemNoIcon.renderItem(this) }

    /**
     * Renders a LazyColumn whose rows are pickupLazyItem and then labelItemNoIcon from this
     * object.
     */
    val twoItemList: @Composable () -> Unit = { LazyColumnWithTwoItems.render() }

    val backgroundSurfacePreview: @Composable () -> Unit = {
        BackgroundSurfacePreview()
    }

    val pickupLabel: @Composable LazyItemScope.() -> Unit = { PickupLabelPreview.render(this) }

    val menuItem: @Composable LazyItemScope.() -> Unit = { MenuItemPreview(this) }

    val menuLabelItem: @Composable LazyItemScope.() -> Unit = { MenuLabelLazyItem.renderItem(this) }

    /**
     * Renders a LazyColumn whose rows are pickupLabel, menuItem and menuLabelItem, in that order.
     */
    val threeItemList: @Composable () -> Unit = { LazyColumnWithThreeItems.render() }
    val surfaceBackgroundPreviewC: @Composable () -> Unit = {
        SurfaceBackgroundPreviewC()
    }

    val textField: @Composable () -> Unit = { TextFieldPreview() }

    val pickupChip: @Composable () -> Unit = { PickupChipLambda.render() }

    val backgroundSurfaceLambdaG: @Composable () -> Unit = {
        BackgroundSurfaceLambdaG()
    }
}
