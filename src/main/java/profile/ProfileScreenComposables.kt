/*
 * Builds sample composable content for the profile screen: a filled profile preview, the
 * favourite-locations title, and home favourite rows with and without a saved address. All
 * callbacks passed in are empty, so nothing reacts to taps. Three private lambdas wrap other
 * lambdas of this object in a StarSurface.
 */
package profile

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.ui.listitems.StarSurface
import ro.weldanix.R
import ro.weldanix.base.domain.model.Address
import ro.weldanix.base.domain.model.PreSetFavoriteAddressType
import ro.weldanix.ui.profile.ProfileState
import ui.theme.labelLargeText

/**
 * The lambdas are vals, so each is created once when the object initializes, and that same
 * instance is reused on every call.
 */
object ProfileScreenComposables {

    /**
     * Passes empty callbacks as the last three arguments, so the content renders without live data
     * or reactions.
     */
    val previewLambda: @Composable () -> Unit = {
        val profilePreview = ProfileState(
            firstLastName = "Maria Ionescu",
            phoneNumber = "+40700000000",
            email = "user@mail.example",
        )
        ProfileContent(profilePreview, {}, {}, {})
    }

    /**
     * Shows the favourite-locations string resource through labelLargeText.
     */
    val titleLambda: @Composable () -> Unit = {
        labelLargeText(stringResource(R.string.profile_favorite_locations))
    }

    /**
     * emptyAddressLambda is read only when this lambda runs during composition, after the object
     * is initialized, so declaring it later does not leave content null.
     */
    private val sectionLambda: @Composable () -> Unit = {
        StarSurface(
            color = MaterialTheme.colorScheme.background,
            content = emptyAddressLambda
        )
    }

    /**
     * Wraps the whole profile preview in a StarSurface left at its default colour.
     */
    private val emptyBackgroundLambda: @Composable () -> Unit = {
        StarSurface(content = previewLambda)
    }

    /**
     * Passes a null address to show the home row with no saved location.
     */
    val emptyAddressLambda: @Composable () -> Unit = {
        FavoriteRow(
            address = null,
            label = stringResource(R.string.profile_favorite_home),
            onAdd = {},
            onIntent = {}
        )
    }

    /**
     * Like sectionLambda, but with the filled HOME address row.
     */
    private val backgroundLambda: @Composable () -> Unit = {
        StarSurface(
            color = MaterialTheme.colorScheme.background,
            content = addressLambda
        )
    }

    /**
     * One HOME entry at coordinates 0.0, 0.0 marked favourite, with most text fields left
     * empty.
     */
    val addressLambda: @Composable () -> Unit = {
        val address = Address(
            addressId = 0,
            streetName = "Strada Exemplu",
            streetNumber = "1",
            apartmentBuilding = "",
            apartmentBuildingNumber = "",
            city = "Bucharest",
            county = "",
            country = "",
            latitude = 0.0,
            longitude = 0.0,
            isFavorite = true,
            favoriteLabel = "PRE_SET_HOME",
            preSetFavoriteAddressType =
                PreSetFavoriteAddressType.HOME,
        )
        FavoriteRow(
            address = address,
            label = stringResource(R.string.profile_favorite_home),
            onAdd = {},
            onIntent = {}
        )
    }
}
