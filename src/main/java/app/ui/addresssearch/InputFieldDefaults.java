/*
 * Holds Compose defaults for the address search input field: a fixed 4 dp start and end padding, a
 * colour provider built from six colours with theme fallbacks, an optional border stroke, and the
 * theme's large shape. It is a singleton reached through INSTANCE. Each composable method takes
 * the current Composer and does its work between startReplaceGroup and endReplaceGroup, which must
 * stay paired. Trace events are emitted only while composition tracing is in progress.
 */
package app.ui.addresssearch;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.BorderStrokeKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.shape.CornerBasedShape;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.unit.Dp;

import ui.theme.ButtonBorderSpec;

public final class InputFieldDefaults {
    public static final InputFieldDefaults INSTANCE;
    private static final PaddingValues contentPadding;

    static {
        // Top and bottom padding are zero, so only the horizontal sides get this inset.
        float horizontalPadding = 4;
        float start = Dp.constructor_impl(horizontalPadding);
        float top = Dp.constructor_impl(0);
        float end = Dp.constructor_impl(horizontalPadding);
        float bottom = Dp.constructor_impl(0);
        INSTANCE = new InputFieldDefaults();
        contentPadding = PaddingKt.PaddingValues_a9UjIt4(start, top, end, bottom);
    }

    private InputFieldDefaults() {
    }

    /**
     * Builds the colour provider, so it must be called during composition with the caller's
     * Composer. Each bit of defaultMask marks one argument the caller left out, which is then
     * replaced with a default. Bit 1 gives white, bit 2 the theme's onPrimary, bit 4 secondary,
     * and bits 8, 16 and 32 surface. For example, defaultMask 3 replaces only the first two
     * colours and keeps the rest as passed.
     */
    public final FieldColorProvider colors(long firstColor, long secondColor, long thirdColor, long fourthColor, long fifthColor, long sixthColor, Composer composer, int changed, int defaultMask) {
        composer.startReplaceGroup(929607254);
        if ((defaultMask & 1) != 0) {
            firstColor = Color.Companion.getWhite_0d7_KjU();
        }
        long first = firstColor;
        if ((defaultMask & 2) != 0) {
            secondColor = MaterialTheme.INSTANCE.getColorScheme(composer, MaterialTheme.$stable).getOnPrimary_0d7_KjU();
        }
        long second = secondColor;
        if ((defaultMask & 4) != 0) {
            thirdColor = MaterialTheme.INSTANCE.getColorScheme(composer, MaterialTheme.$stable).getSecondary_0d7_KjU();
        }
        long third = thirdColor;
        if ((defaultMask & 8) != 0) {
            fourthColor = MaterialTheme.INSTANCE.getColorScheme(composer, MaterialTheme.$stable).getSurface_0d7_KjU();
        }
        long fourth = fourthColor;
        if ((defaultMask & 16) != 0) {
            fifthColor = MaterialTheme.INSTANCE.getColorScheme(composer, MaterialTheme.$stable).getSurface_0d7_KjU();
        }
        long fifth = fifthColor;
        if ((defaultMask & 32) != 0) {
            sixthColor = MaterialTheme.INSTANCE.getColorScheme(composer, MaterialTheme.$stable).getSurface_0d7_KjU();
        }
        long sixth = sixthColor;
        // The trace start and the end below are both guarded by the same check, so they stay
        // balanced.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(929607254, changed, -1, "com.example.ui.common_and_utils.input_fields.AddressSearchInputFieldDefaults.appearance (AddressSearchInputField.kt:389)");
        }
        DefaultAddressSearchInputFieldAppearance defaultAddressSearchInputFieldAppearance = new DefaultAddressSearchInputFieldAppearance(first, second, third, fourth, sixth, fifth, null);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceGroup();
        return defaultAddressSearchInputFieldAppearance;
    }

    /**
     * An unspecified colour yields a null stroke, meaning the field draws no border. Any other
     * colour gets a stroke whose width comes from ButtonBorderSpec.
     */
    public final BorderStroke borderStroke(long color, Composer composer, int changed) {
        BorderStroke stroke;
        composer.startReplaceGroup(244746173);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(244746173, changed, -1, "com.example.ui.common_and_utils.input_fields.AddressSearchInputFieldDefaults.borderStroke (AddressSearchInputField.kt:378)");
        }
        if (Color.equals_impl0(color, Color.Companion.getUnspecified_0d7_KjU())) {
            stroke = null;
        } else {
            stroke = BorderStrokeKt.BorderStroke_cXLIe8U(ButtonBorderSpec.INSTANCE.getWidth(), color);
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceGroup();
        return stroke;
    }

    /**
     * Returns the single PaddingValues built once in the static initialiser.
     */
    public final PaddingValues getContentPadding() {
        return contentPadding;
    }

    /**
     * Reads the large shape from the current MaterialTheme, so it follows theme changes on
     * recomposition.
     */
    public final CornerBasedShape shape(Composer composer, int changed) {
        composer.startReplaceGroup(-280653946);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-280653946, changed, -1, "com.example.ui.common_and_utils.input_fields.AddressSearchInputFieldDefaults.shape (AddressSearchInputField.kt:368)");
        }
        CornerBasedShape large = MaterialTheme.INSTANCE.getShapes(composer, MaterialTheme.$stable).getLarge();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceGroup();
        return large;
    }
}
