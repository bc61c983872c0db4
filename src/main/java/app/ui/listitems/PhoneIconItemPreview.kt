/*
 * Renders iconActionButton with the outlined Phone icon at IconSizeDefaults.Medium size and an
 * empty click handler. The content description and the content color argument are both read from
 * string resources, so changing either resource changes what this preview shows.
 */
package app.ui.listitems

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Phone
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import ui.theme.IconSizeDefaults

object PhoneIconItemPreview {

    private fun noOp() {}

    @Composable
    fun render() {
        iconActionButton(
            icon = Icons.Outlined.Phone,
            iconContentDescription = stringResource(id = R.string.text_driver_phone_icon_content_description),
            iconContentColor = stringResource(id = R.string.text_driver_phone_icon_content_color),
            iconSize = IconSizeDefaults.Medium.size(),
            onClickListener = ::noOp
        )
    }
}
