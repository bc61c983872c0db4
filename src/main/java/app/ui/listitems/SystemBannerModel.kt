/*
 * Immutable banner description whose defaults give an idle banner with no icons and empty text.
 */
package app.ui.listitems

import androidx.compose.ui.graphics.vector.ImageVector
import app.analytics.DialogText

data class SystemBannerModel(
    val systemBannerType: BannerType = BannerType.Idle,
    val leadingIcon: ImageVector? = null,
    val text: DialogText = DialogText.EmptyStringData,
    val trailingIcon: ImageVector? = null,
)
