package orderreview

import app.ui.listitems.UiState
import app.network.NetworkState
import app.analytics.DialogText
import ro.weldanix.R

/**
 * UI contract for Order Review screen.
 */
data class OrderReviewState(
    val networkState: NetworkState = NetworkState.CONNECTED,
    val showLoading: Boolean = false,
    val ratingGiven: Float = 0.0f,
    val ratingLabel: DialogText = DialogText.ResourceText(R.string.rate_driver),
    val comment: String = "",
    val driverName: String = "",
    val driverPictureUrl: String = "",
    val driverRating: Float = 0.0f,
    val pickupStreetNameAndNumber: String = "",
    val destinationStreetNameAndNumber: String? = null,
    val isSubmitButtonEnabled: Boolean = false,
    val lowRatingDialogShown: Boolean = false,
) : UiState
