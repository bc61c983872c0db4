/*
 * Tints colours to show elevation. A colour is blended toward a configured overlay colour by a
 * fraction that grows with elevation, then a faint accent wash is added. The optional matching
 * path tints only colours whose RGB equals the configured surface colour. Settings come either
 * from the explicit constructor or from preferences and display density through a Context.
 */
package ui.overlay;

import resources.PreferenceStore;
import attrs.PreferenceKeys;
import colors.ColorPrefs;

import android.content.Context;
import android.graphics.Color;

import androidx.core.graphics.ColorUtils;

public class OverlayTinter {
    /**
     * Math.round(5.1) gives 5, the alpha out of 255 used for the accent wash.
     */
    private static final int CONTRAST_STEP = (int) Math.round(5.1d);

    private final int surfaceColor;

    private final int overlayColor;

    private final int accentColor;

    private final boolean enabled;

    public OverlayTinter(boolean enabled, int overlayColor, int accentColor, int surfaceColor, float density) {
        this.enabled = enabled;
        this.overlayColor = overlayColor;
        this.accentColor = accentColor;
        this.surfaceColor = surfaceColor;
        this.density = density;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    /**
     * Blending is done on a fully opaque copy of the colour, and the original alpha is put back at
     * the end. With a fraction of 0, as at zero elevation, the accent wash is skipped. An accent
     * of 0 is also treated as having no accent.
     */
    public int tint(int color, float elevation) {
        float fraction = overlayFraction(elevation);
        int alpha = Color.alpha(color);
        int tinted = ColorPrefs.blend(ColorUtils.setAlphaComponent(color, 255), this.overlayColor, fraction);
        if (fraction > 0.0f) {
            int accent = this.accentColor;
            if (accent != 0) {
                tinted = ColorPrefs.composite(tinted, ColorUtils.setAlphaComponent(accent, CONTRAST_STEP));
            }
        }
        return ColorUtils.setAlphaComponent(tinted, alpha);
    }

    /**
     * Returns the colour unchanged when tinting is disabled or the colour does not match the
     * surface colour.
     */
    public int tintIfMatching(int color, float elevation) {
        return (this.enabled && matchesOverlay(color)) ? tint(color, elevation) : color;
    }

    /**
     * Alpha is forced to 255 before comparing, so colours differing only in transparency match.
     */
    private boolean matchesOverlay(int color) {
        return ColorUtils.setAlphaComponent(color, 255) == this.surfaceColor;
    }

    // Grows logarithmically with elevation relative to screen density, capped at 1.
    public float overlayFraction(float elevation) {
        // Example: elevation 8 at density 2 gives log1p(4) ≈ 1.609, times 4.5 plus 2 ≈ 9.24, so
        // the fraction is about 0.092. A non-positive density or elevation gives 0.
        float density = this.density;
        if (density <= 0.0f || elevation <= 0.0f) {
            return 0.0f;
        }
        return Math.min((((float) Math.log1p(elevation / density)) * 4.5f) + 2.0f, 100.0f) / 100.0f;
    }

    private final float density;

    /**
     * Reads the enabled flag and the three colours from preferences, defaulting to false and 0. It
     * uses the display's density for the elevation scale.
     */
    public OverlayTinter(Context context) {
        this(PreferenceStore.getBoolean(context, PreferenceKeys.overlayEnabled, false), ColorPrefs.getColor(context, PreferenceKeys.overlayColor, 0), ColorPrefs.getColor(context, PreferenceKeys.accentColor, 0), ColorPrefs.getColor(context, PreferenceKeys.surfaceColor, 0), context.getResources().getDisplayMetrics().density);
    }
}
