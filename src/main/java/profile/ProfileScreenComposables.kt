package profile

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import components.labelLargeText
import ro.weldanix.R
import ro.weldanix.base.domain.model.Address
import ro.weldanix.base.domain.model.PreSetFavoriteAddressType
import ro.weldanix.ui.profile.ProfileState
import surfaces.profileScrollSurface

/**
 * Sample composables built from fixed data, with every callback a no-op so nothing is changed when
 * they render.
 */
object ProfileScreenComposables {

    /**
     * Passes null and empty callbacks as the last three arguments, so the content renders without
     * live data or reactions.
     */
    val previewLambda: @Composable () -> Unit = {
        val profilePreview = ProfileState(
            displayName = "Maria Ionescu",
            phone = "+40700000000",
            email = "user@mail.example",
            addresses = defaultFavoriteAddresses,
            numberOfRides = 2131821585
        )
        renderProfileScreenContent(profilePreview, null, {}, {})
    }

    val titleLambda: @Composable () -> Unit = {
        labelLargeText(stringResource(R.string.favorite_locations))
    }

    /**
     * Renders emptyAddressLambda on the theme background; it reads a property declared later in
     * this object, which holds its value by the time the lambda runs.
     */
    private val sectionLambda: @Composable () -> Unit = {
        profileScrollSurface(
            color = MaterialTheme.colorScheme.background,
            content = emptyAddressLambda
        )
    }

    private val emptyBackgroundLambda: @Composable () -> Unit = {
        profileScrollSurface(content = previewLambda)
    }

    /**
     * Passes a null address and label to show the section with no saved location.
     */
    val emptyAddressLambda: @Composable () -> Unit = {
        favoriteLocationsSectionContent(
            address = null,
            label = null,
            onAddressClick = { _ -> },
            onAddAddressClick = {},
            onEditAddressClick = { _ -> },
            onExpandMenu = {},
            onDismissMenu = {},
            onDeleteAddressClick = { _ -> }
        )
    }

    /**
     * Like sectionLambda, but wraps the filled addressLambda instead of the empty one.
     */
    private val backgroundLambda: @Composable () -> Unit = {
        profileScrollSurface(
            color = MaterialTheme.colorScheme.background,
            content = addressLambda
        )
    }

    /**
     * One HOME entry at coordinates 0.0, 0.0 with verification set, with most text fields left
     * empty.
     */
    val addressLambda: @Composable () -> Unit = {
        val address = Address(
            id = 0,
            addressLine = "Strada Exemplu",
            addressNumber = "1",
            addressBlock = "",
            addressEntrance = "",
            addressCity = "Bucharest",
            addressCounty = "",
            addressCountry = "",
            addressPositionLat = 0.0,
            addressPositionLongi = 0.0,
            addressIsVerified = true,
            addressName = "PRE_SET_HOME",
            preSetFavoriteAddressType =
                PreSetFavoriteAddressType.HOME,
            addressPlaceId = ""
        )
        favoriteLocationsSectionContent(
            address = address,
            label = null,
            onAddressClick = { _ -> },
            onAddAddressClick = {},
            onEditAddressClick = { _ -> },
            onExpandMenu = {},
            onDismissMenu = {},
            onDeleteAddressClick = { _ -> }
        )
    }
}
