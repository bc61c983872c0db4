/*
 * Builds toolbar appearance settings for composable callers through a shared singleton. Each
 * factory takes the caller's colour, leading style, icon, alignment and top spacing, replaces any
 * argument whose $default bit is set with its own preset, and wraps the result in a
 * DefaultToolbarAppearance inside a replace group. mapAppearance defaults to a transparent,
 * floating, centred bar with 16 dp top spacing and always passes false for the bottom divider.
 * primaryAppearance defaults to the theme background, a flat bar, a back-arrow icon, start
 * alignment and no spacing.
 */
package app.ui.listitems;

import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.unit.Dp;

public final class ToolbarDefaults {
    public static final ToolbarDefaults INSTANCE = new ToolbarDefaults();

    private ToolbarDefaults() {
    }

    // Each bit of $default marks a parameter that takes its default value
    public final ToolbarAppearance mapAppearance(long backgroundColor, ToolbarStyle leadingContentStyle, ToolbarIcon leadingContentIconStyle, ToolbarAlignment middleContentAlign, float topSpacerHeight, Composer $composer, int $changed, int $default) {
        // Bits 1, 2, 4, 8 and 16 of $default cover colour, style, icon, alignment and spacer
        // height, in that order. For example, $default 5 takes the transparent colour and the
        // Default icon but keeps the caller's style, alignment and height.
        $composer.startReplaceGroup(-1165234926);
        long color;
        if (($default & 1) != 0) {
            color = Color.Companion.getTransparent_0d7_KjU();
        } else {
            color = backgroundColor;
        }

        ToolbarStyle style;
        if (($default & 2) != 0) {
            style = ToolbarStyle.Floating;
        } else {
            style = leadingContentStyle;
        }

        ToolbarIcon icon;
        if (($default & 4) != 0) {
            icon = ToolbarIcon.Default;
        } else {
            icon = leadingContentIconStyle;
        }

        ToolbarAlignment alignment;
        if (($default & 8) != 0) {
            alignment = ToolbarAlignment.Center;
        } else {
            alignment = middleContentAlign;
        }

        float spacerHeight;
        if (($default & 16) != 0) {
            spacerHeight = Dp.constructor_impl(16);
        } else {
            spacerHeight = topSpacerHeight;
        }

        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1165234926, $changed, -1, "ro.weldanix.ui.common_and_utils.ToolbarDefaults.mapAppearance (Toolbar.kt:298)");
        }

        // The bottom-divider flag is fixed to false here, so this appearance never shows one.
        DefaultToolbarAppearance appearance = new DefaultToolbarAppearance(color, style, icon, alignment, spacerHeight, false, null);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }

        // Every path reaches this call, keeping it paired with startReplaceGroup as the composer
        // requires.
        $composer.endReplaceGroup();
        return appearance;
    }

    public final ToolbarAppearance primaryAppearance(long backgroundColor, ToolbarStyle leadingContentStyle, ToolbarIcon leadingContentIconStyle, ToolbarAlignment middleContentAlign, float topSpacerHeight, boolean showBottomDivider, Composer $composer, int $changed, int $default) {
        $composer.startReplaceGroup(-1966990956);
        long color;
        if (($default & 1) != 0) {
            // Read through the composer, so this default follows the current Material theme colour
            // scheme.
            color = MaterialTheme.INSTANCE.getColorScheme($composer, MaterialTheme.$stable).getBackground_0d7_KjU();
        } else {
            color = backgroundColor;
        }

        ToolbarStyle style;
        if (($default & 2) != 0) {
            style = ToolbarStyle.Flat;
        } else {
            style = leadingContentStyle;
        }

        ToolbarIcon icon;
        if (($default & 4) != 0) {
            icon = ToolbarIcon.ArrowBack;
        } else {
            icon = leadingContentIconStyle;
        }

        ToolbarAlignment alignment;
        if (($default & 8) != 0) {
            alignment = ToolbarAlignment.Start;
        } else {
            alignment = middleContentAlign;
        }

        float spacerHeight;
        if (($default & 16) != 0) {
            spacerHeight = Dp.constructor_impl(0);
        } else {
            spacerHeight = topSpacerHeight;
        }

        // Bit 32 defaults the divider flag to false; otherwise the caller's value is kept, so
        // $default 32 hides the divider whatever was passed.
        boolean bottomDivider = ($default & 32) == 0 ? showBottomDivider : false;
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1966990956, $changed, -1, "ro.weldanix.ui.common_and_utils.ToolbarDefaults.primaryAppearance (Toolbar.kt:282)");
        }

        DefaultToolbarAppearance appearance = new DefaultToolbarAppearance(color, style, icon, alignment, spacerHeight, bottomDivider, null);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }

        $composer.endReplaceGroup();
        return appearance;
    }

}
