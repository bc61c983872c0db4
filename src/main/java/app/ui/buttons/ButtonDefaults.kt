/*
 * Supplies the default size, padding and color sets for buttons. Each appearance function fills
 * any color the caller leaves out from the Material theme, AppColors or a fixed color, then passes
 * all six into a DefaultButtonAppearance, which later picks the enabled or disabled set.
 * borderStroke turns a chosen border color into a stroke of ButtonBorderSpec.width, or into null
 * when the color is Color.Unspecified. The defaults read MaterialTheme.colorScheme, so these
 * functions are composable and must run inside composition under the app theme.
 */
package app.ui.buttons

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import ui.theme.AppColors
import ui.theme.ButtonBorderSpec

object ButtonDefaults {

    /**
     * LARGE is the default here, and padding() maps it to 16.dp of horizontal padding.
     */
    val defaultSize: ButtonSize                           = ButtonSize.LARGE

    @Composable
    fun padding(buttonSize: ButtonSize): PaddingValues = when(buttonSize) {
        ButtonSize.SMALL -> PaddingValues(horizontal = 12.dp)
        ButtonSize.LARGE -> PaddingValues(horizontal = 16.dp)
    }

    @Composable
    fun primaryAppearance(
        backgroundColor: Color                       = MaterialTheme.colorScheme.primary,
        contentColor: Color                          = MaterialTheme.colorScheme.onPrimary,
        borderColor: Color                           = Color.Unspecified,
        disabledBackgroundColor: Color               = AppColors.disabledBackground,
        disabledContentColor: Color                  = AppColors.disabledContent,
        disabledBorderColor: Color                   = Color.Unspecified
    ) : ButtonAppearance = DefaultButtonAppearance(
        backgroundColor = backgroundColor,
        contentColor = contentColor,
        borderColor = borderColor,
        disabledBackgroundColor = disabledBackgroundColor,
        disabledContentColor = disabledContentColor,
        disabledBorderColor = disabledBorderColor
    )

    @Composable
    fun secondaryAppearance(
        backgroundColor: Color                       = Color.White,
        contentColor: Color                          = MaterialTheme.colorScheme.onPrimary,
        borderColor: Color                           = MaterialTheme.colorScheme.primary,
        disabledBackgroundColor: Color               = AppColors.disabledBackground,
        disabledContentColor: Color                  = AppColors.disabledContent,
        disabledBorderColor: Color                   = Color.Unspecified
    ) : ButtonAppearance = DefaultButtonAppearance(
        backgroundColor = backgroundColor,
        contentColor = contentColor,
        borderColor = borderColor,
        disabledBackgroundColor = disabledBackgroundColor,
        disabledContentColor = disabledContentColor,
        disabledBorderColor = disabledBorderColor
    )

    @Composable
    fun tertiaryAppearance(
        backgroundColor: Color                       = Color.Transparent,
        contentColor: Color                          = Color.Black,
        borderColor: Color                           = Color.Transparent,
        disabledBackgroundColor: Color               = Color.Unspecified,
        disabledContentColor: Color                  = Color.Unspecified,
        disabledBorderColor: Color                   = Color.Unspecified
    ) : ButtonAppearance = DefaultButtonAppearance(
        backgroundColor = backgroundColor,
        contentColor = contentColor,
        borderColor = borderColor,
        disabledBackgroundColor = disabledBackgroundColor,
        disabledContentColor = disabledContentColor,
        disabledBorderColor = disabledBorderColor
    )

    @Composable
    fun destructiveAppearance(
        backgroundColor: Color                       = AppColors.error,
        contentColor: Color                          = Color.White,
        borderColor: Color                           = Color.Unspecified,
        disabledBackgroundColor: Color               = Color.Unspecified,
        disabledContentColor: Color                  = Color.Unspecified,
        disabledBorderColor: Color                   = Color.Unspecified
    ) : ButtonAppearance = DefaultButtonAppearance(
        backgroundColor = backgroundColor,
        contentColor = contentColor,
        borderColor = borderColor,
        disabledBackgroundColor = disabledBackgroundColor,
        disabledContentColor = disabledContentColor,
        disabledBorderColor = disabledBorderColor
    )

    // An unspecified color means no border at all
    @Composable
    fun borderStroke(
        color: Color
    ) : BorderStroke? = if(color != Color.Unspecified) {
        // For example, the secondary style's enabled border gives a stroke of
        // ButtonBorderSpec.width in the primary color. Color.Transparent still reaches this
        // branch.
        BorderStroke(
            width = ButtonBorderSpec.width,
            color = color
        )
    } else null
}
