/*
 * Supplies composable container and content colours as State, chosen from the enabled flag and the
 * banner type; the content colour also depends on whether the button is outlined.
 */
package app.ui.listitems;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

public interface ButtonColorProvider {
    State containerColor(boolean enabled, BannerType bannerType, Composer composer, int changed);

    State contentColor(boolean enabled, BannerType bannerType, boolean isOutlined, Composer composer, int changed);
}
