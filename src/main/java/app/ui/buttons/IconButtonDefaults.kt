/*
 * Builds IconButtonAppearance instances whose default arguments come from MaterialTheme and the
 * app's AppColors and AppShapes. Because those defaults are read during composition, both builders
 * are composable. The primary builder defaults to a transparent container with no label padding.
 * The secondary builder defaults to a surface-coloured container and border, with label padding.
 * Both route contentColor to the icon tint and to the label text colour.
 */
package app.ui.buttons

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import ui.theme.AppColors
import ui.theme.AppShapes

object IconButtonDefaults {
    val defaultSize: IconButtonSize = IconButtonSize.LARGE

    val buttonSize = 48.dp

    /**
     * The container defaults to transparent whether enabled or disabled, so only the tint changes
     * when the button is disabled. Both border colours default to Color.Unspecified.
     */
    @Composable
    fun primaryAppearance(
        containerColor: Color = Color.Transparent,
        shape: Shape = AppShapes.buttonShape(),
        contentColor: Color = MaterialTheme.colorScheme.secondary,
        borderColor: Color = Color.Unspecified,
        disabledContentColor: Color = MaterialTheme.colorScheme.secondary.copy(alpha = .50F),
        disabledContainerColor: Color = Color.Transparent,
        rippleColor: Color = AppColors.rippleColor(),
        disabledBorderColor: Color = Color.Unspecified,
        disabledTintColor: Color = AppColors.disabledTintColor(),
    ): IconButtonAppearance {
        // contentColor is passed twice, so the icon and the label always share one colour unless a
        // different appearance is built.
        return DefaultIconButtonAppearance(
            backgroundColor = containerColor,
            shape = shape,
            tintColor = contentColor,
            borderColor = borderColor,
            labelTextColor = contentColor,
            disabledBackgroundColor = disabledContainerColor,
            disabledBorderColor = disabledBorderColor,
            rippleColor = rippleColor,
            addLabelPadding = false,
            disabledTintColor = disabledTintColor
        )
    }

    /**
     * Differs from primaryAppearance only in its defaults: container and border both use the
     * surface colour, the disabled container uses AppColors.disabledContainerColor, and label
     * padding is on.
     */
    @Composable
    fun secondaryAppearance(
        containerColor: Color = AppColors.surfaceColor(),
        shape: Shape = AppShapes.buttonShape(),
        contentColor: Color = MaterialTheme.colorScheme.secondary,
        borderColor: Color = AppColors.surfaceColor(),
        disabledContentColor: Color = MaterialTheme.colorScheme.secondary.copy(alpha = .50F),
        disabledContainerColor: Color = AppColors.disabledContainerColor(),
        rippleColor: Color = AppColors.rippleColor(),
        disabledBorderColor: Color = Color.Unspecified,
        disabledTintColor: Color = AppColors.disabledTintColor(),
    ): IconButtonAppearance {
        return DefaultIconButtonAppearance(
            backgroundColor = containerColor,
            shape = shape,
            tintColor = contentColor,
            borderColor = borderColor,
            labelTextColor = contentColor,
            disabledBackgroundColor = disabledContainerColor,
            disabledBorderColor = disabledBorderColor,
            rippleColor = rippleColor,
            addLabelPadding = true,
            disabledTintColor = disabledTintColor
        )
    }
}
