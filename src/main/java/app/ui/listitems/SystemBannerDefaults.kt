/*
 * Supplies the default banner appearance by wrapping the given model in
 * DefaultSystemBannerAppearance.
 */
package app.ui.listitems

import androidx.compose.runtime.Composable

object SystemBannerDefaults {
    @Composable
    fun appearance(
        systemBannerModel: SystemBannerModel
    ): SystemBannerAppearance {

        return DefaultSystemBannerAppearance(
            systemBannerModel = systemBannerModel
        )
    }
}
