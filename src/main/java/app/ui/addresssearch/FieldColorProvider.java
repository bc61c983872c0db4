/*
 * Supplies Compose State values for an input field's background and text colours, chosen by
 * whether the field is enabled.
 */
package app.ui.addresssearch;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

public interface FieldColorProvider {
    State backgroundColor(boolean enabled, Composer composer, int changed);

    State getTextColor(boolean enabled, Composer composer, int changed);
}
