package app.location.permission

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.NearMe
import androidx.compose.material.icons.outlined.Search
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

/**
 * Cached composable lambdas shared by the location rationale screen.
 */
object LocationRationaleSingletons {

    /**
     * Held once in an object so recompositions reuse the same lambda instance instead of
     * allocating a new one.
     */
    val searchIconLambda: @Composable () -> Unit = {
        Icon(Icons.Outlined.Search, contentDescription = "Location Icon")
    }
    /**
     * Shares the content description with the search icon, so screen readers announce both icons
     * the same way.
     */
    val nearMeIconLambda: @Composable () -> Unit = {
        Icon(Icons.Outlined.NearMe, contentDescription = "Location Icon")
    }

    // Screen content with an event handler that ignores every event
    private val emptyActionLambda: @Composable () -> Unit = {
        LocationRationaleContent { }
    }
}
