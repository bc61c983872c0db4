/*
 * Builds preset appearances for toggle icon buttons, and each preset returns a
 * DefaultToggleIconButtonAppearance whose unchecked, checked and disabled colors come from its
 * arguments. The defaults read MaterialTheme and AppColors, so both presets are composable and
 * must be called during composition. The presets differ in container color, whether the border
 * color is used, the default disabled tint and label padding. Both always take the ripple from
 * AppColors.rippleColor(), and neither offers a parameter to change it.
 */
package app.ui.buttons

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import ui.theme.AppColors
import ui.theme.AppShapes

object ToggleIconButtonDefaults {
    /**
     * These are plain constants, unlike the presets, so they can be read outside composition.
     */
    val defaultSize = IconButtonSize.LARGE
    val defaultHeight = 48.dp

    /**
     * Borderless style: transparent container, and bordered is fixed to false, so the outline is
     * drawn transparent: borderColor and disabledBorderColor are taken but not drawn by this
     * preset. disabledContentColor stays Unspecified, leaving the disabled tint to whatever the
     * appearance resolves from it.
     */
    @Composable
    fun primaryAppearance(
        containerColor: Color = Color.Transparent,
        shape: Shape = AppShapes.buttonShape(),
        contentColor: Color = MaterialTheme.colorScheme.secondary,
        checkedContentColor: Color = MaterialTheme.colorScheme.primary,
        disabledContentColor: Color = Color.Unspecified,
        disabledContainerColor: Color = Color.Transparent,
        checkedContainerColor: Color = AppColors.checkedContainer(),
        borderColor: Color = MaterialTheme.colorScheme.secondary.copy(alpha = 0.5f),
        disabledBorderColor: Color = Color.Unspecified
    ): ToggleIconButtonAppearance = DefaultToggleIconButtonAppearance(
        backgroundColorValue = containerColor,
        shapeValue = shape,
        unCheckedTintColor = contentColor,
        checkedTintColor = checkedContentColor,
        disabledTintColor = disabledContentColor,
        disabledBackgroundColor = disabledContainerColor,
        rippleColorValue = AppColors.rippleColor(),
        disabledBorderColor = disabledBorderColor,
        borderColorValue = Color.Transparent,
        addLabelPaddingValue = false
    )

    /**
     * Bordered style: the outline uses borderColor, label padding is turned on, and the container
     * defaults to the plain container color. The disabled tint defaults to that same plain
     * container color, while the disabled background uses the separate disabled container color.
     */
    @Composable
    fun secondaryAppearance(
        containerColor: Color = AppColors.plainContainer(),
        shape: Shape = AppShapes.buttonShape(),
        contentColor: Color = MaterialTheme.colorScheme.secondary,
        checkedContentColor: Color = MaterialTheme.colorScheme.primary,
        disabledContentColor: Color = AppColors.plainContainer(),
        borderColor: Color = MaterialTheme.colorScheme.secondary.copy(alpha = 0.5f),
        disabledContainerColor: Color = AppColors.disabledContainer(),
        checkedContainerColor: Color = AppColors.checkedContainer(),
        disabledBorderColor: Color = Color.Unspecified
    ): ToggleIconButtonAppearance = DefaultToggleIconButtonAppearance(
        backgroundColorValue = containerColor,
        shapeValue = shape,
        unCheckedTintColor = contentColor,
        checkedTintColor = checkedContentColor,
        disabledTintColor = disabledContentColor,
        disabledBackgroundColor = disabledContainerColor,
        rippleColorValue = AppColors.rippleColor(),
        disabledBorderColor = disabledBorderColor,
        borderColorValue = borderColor,
        addLabelPaddingValue = true
    )
}
