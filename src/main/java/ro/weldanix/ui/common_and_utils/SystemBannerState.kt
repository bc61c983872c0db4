/*
 * Pairs a SystemBannerModel with a shouldShow flag; by default the banner is hidden.
 */
package ro.weldanix.ui.common_and_utils

import androidx.compose.runtime.Stable
import app.ui.listitems.SystemBannerModel

@Stable
data class SystemBannerState(
    val shouldShow: Boolean = false,
    val systemBannerModel: SystemBannerModel = SystemBannerModel()
)
