/*
 * Declares an empty sealed class, which can never be instantiated directly.
 */
package app.placeorder

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MyLocation
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import app.ui.listitems.StarSurface
import fare.FareRangeHolder
import ro.weldanix.R
import ro.weldanix.base.domain.model.CreditCardIssuer
import ro.weldanix.base.domain.model.PaymentMethod
import ro.weldanix.base.domain.model.PaymentPreference
import ro.weldanix.base.domain.model.PaymentType
import ro.weldanix.base.domain.model.RideFare
import ro.weldanix.base.domain.model.RideInfo
import ro.weldanix.base.domain.model.Tip
import ro.weldanix.ui.place_order.PlaceOrderState
import ui.theme.Dimens
import ui.theme.labelSmallText

/**
 * A lambda may name a property declared further down, because it reads that property only when it
 * runs, after the object has been fully initialised.
 */
object PlaceOrderComposables {
    /**
     * Fills the order content with a fixed PlaceOrderState: three sample addresses, a fare of 28
     * to 35 passed as strings, four luggages and a MasterCard credit-card preference. With
     * googleMapView null and both callbacks doing nothing, typing a flight number or changing the
     * stop has no effect.
     */
    val topBarContentLambda: @Composable () -> Unit = {
        showPlaceOrderContent(
            placeOrderState = PlaceOrderState(
                pickupAddress = "Blvd. Unirii 200",
                advanceDestinationAddress = "Gara de Nord",
                destinationAddress = "Splaiul Independentei 319",
                rideInfo = RideInfo(fare = RideFare(28.toString(), 35.toString()),
                                    luggagesNo = "4"),
                userSettings = PaymentPreference(PaymentMethod("",
                                                               PaymentType.CreditCard,
                                                               "5401",
                                                               CreditCardIssuer.MasterCard,
                                                               null),
                                                 tip = Tip()),
                doesPickupAddressNeedTyping = false,
                isUserHistoryAvailable = true),
            googleMapView = null,
            onFlightNumberTyped = { },
            onAdvanceDestinationChanged = { })
    }
    /**
     * Shows the top bar content on StarSurface's default colour, since no colour is passed here.
     */
    val surfaceWrapperLambda: @Composable () -> Unit = {
        StarSurface(content = topBarContentLambda)
    }

    /**
     * Gives the fare column the theme background colour instead of the surface default.
     */
    val backgroundSurfaceLambda: @Composable () -> Unit = {
        StarSurface(color = MaterialTheme.colorScheme.background,
                    content = fareColumnLambda)
    }

    /**
     * Stacks the fare sheet at the top-left for a 25 to 32 fare paid by credit card; the bounds
     * become strings through toString.
     */
    val fareColumnLambda: @Composable () -> Unit = {
        Column(verticalArrangement = Arrangement.Top,
               horizontalAlignment = Alignment.Start,
               content = {
                   showRideFareSheetContent(rideFare = RideFare(priceLowerBound = 25.toString(),
                                                                priceHigherBound = 32.toString()),
                                            modeOfPayment = PaymentType.CreditCard)
               })
    }

    /**
     * Fills the full width but keeps a fixed 60 dp height, so the cost row is centred inside that
     * strip.
     */
    val bottomBarSurfaceLambda: @Composable () -> Unit = {
        StarSurface(color = MaterialTheme.colorScheme.background,
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(60.dp),
                    content = bottomBarContentLambda)
    }
    /**
     * Centres the single cost row inside the 60 dp bar it is placed in.
     */
    val bottomBarContentLambda: @Composable () -> Unit = {
        Box(contentAlignment = Alignment.Center) {
            // The "25 - 32" label is typed in by hand and only matches the fare column's bounds by
            // hand, so changing one will not update the other.
            renderCostBreakDownRow(FareRangeHolder.FareRange(), "25 - 32")
        }
    }

    /**
     * The content description names the icon for screen readers, and the theme's secondary colour
     * tints it.
     */
    val myLocationIconLambda: @Composable () -> Unit = {
        Icon(imageVector = Icons.Default.MyLocation,
             contentDescription = "My location icon",
             tint = MaterialTheme.colorScheme.secondary)
    }

    /**
     * Shows the info icon at the size Dimens.iconSize gives, then an 8 dp gap, then the
     * ride-details label in small text from a string resource.
     */
    val detailsRowLambda: @Composable () -> Unit = {
        Row(modifier = Modifier
                .wrapContentWidth()
                .padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
            content = {
                Icon(imageVector = ImageVector.vectorResource(id = R.drawable.ic_baseline_info_24),
                     contentDescription = "Details",
                     modifier = Modifier.size(Dimens.iconSize()),
                     tint = MaterialTheme.colorScheme.secondary)
                Spacer(modifier = Modifier.width(8.dp))
                labelSmallText(stringResource(id = R.string.self_placeorder_ride_details_info))
            })
    }
}
