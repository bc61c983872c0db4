package app.ui.listitems;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.graphics.vector.ImageVector;

/**
 * Getters that take a Composer must be called during composition, while isVisible can be read
 * anywhere.
 */
public interface ToolbarAppearance {
    long getTint(Composer composer, int changed);

    float getElevation(Composer composer, int changed);

    ImageVector getIcon(Composer composer, int changed);

    ToolbarStyle getStyle(Composer composer, int changed);

    /**
     * Returns State so a border color change triggers recomposition.
     */
    State getBorderColor(boolean enabled, BannerType bannerType, long tint, Composer composer, int changed);

    Alignment getAlignment(Composer composer, int changed);

    boolean isVisible();

    State getTitleColor(String subtitle, Composer composer, int changed);
}
