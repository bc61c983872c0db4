/*
 * Draws a horizontal Material 3 divider in the theme surface colour, with an optional modifier and
 * thickness. It follows the Compose calling convention: $default marks parameters left at their
 * defaults, and $changed carries per-parameter change bits that are merged into a dirty mask
 * deciding whether to skip. The restart scope re-runs Divider through dividerInternal with the
 * same arguments.
 */
package app.ui.listitems;

import kotlin.Unit;

import androidx.compose.material3.DividerKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;

import ui.theme.ButtonBorderSpec;

public abstract class DividerKt2 {
    public static final void Divider(Modifier modifier, float thickness, Composer $composer, int $changed, int $default) {
        $composer = $composer.startRestartGroup(-246749381);
        int dirty;
        if (($default & 1) != 0) {
            dirty = $changed | 6;
        } else if (($changed & 6) == 0) {
            // The modifier's slot is bits 1 and 2 (mask 6), where 4 means changed and 2 means
            // unchanged; when the caller left both bits clear, the composer compares the value
            // itself.
            dirty = (($composer.changed(modifier)) ? 4 : 2) | $changed;
        } else {
            dirty = $changed;
        }

        if (($default & 2) != 0) {
            // A defaulted thickness sets its whole slot, which the skip test treats as unchanged.
            dirty |= 48;
        } else if (($changed & 48) == 0) {
            dirty |= $composer.changed(thickness) ? 32 : 16;
        }

        // Mask 19 checks the force bit and the unchanged bit of both parameters. For example,
        // dirty 2|16 = 18 skips, while a changed modifier gives 4|16, which masks to 16 and
        // redraws.
        if ((dirty & 19) == 18 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            if (($default & 1) != 0) {
                modifier = Modifier.Companion;
            }

            if (($default & 2) != 0) {
                thickness = ButtonBorderSpec.INSTANCE.defaultThickness();
            }

            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-246749381, dirty, -1, "ro.weldanix.ui.common_and_utils.Divider (Divider.kt:15)");
            }

            long surfaceColor = MaterialTheme.INSTANCE.getColorScheme($composer, MaterialTheme.$stable).getSurface_0d7_KjU();
            // Only bits 1 to 6, the modifier and thickness slots, are passed on; 126 clears the
            // force bit and everything above.
            DividerKt.HorizontalDivider_9IZ8Weo(modifier, thickness, surfaceColor, $composer, dirty & 126, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }

        ScopeUpdateScope scope = $composer.endRestartGroup();
        if (scope != null) {
            // Recompose with the same arguments when invalidated
            Modifier scopeModifier = modifier;
            float scopeThickness = thickness;
            scope.updateScope((composer, changed) -> dividerInternal(scopeModifier, scopeThickness, $changed, $default,
                    (Composer) composer, (Integer) changed));
        }
    }

    private static final Unit dividerInternal(Modifier $modifier, float $thickness, int $changed, int $default, Composer $composer, int changed) {
        // Setting bit 0 forces the rerun, because the skip test can then never equal 18.
        Divider($modifier, $thickness, $composer, RecomposeScopeImplKt.updateChangedFlags($changed | 1), $default);
        return Unit.INSTANCE;
    }
}
