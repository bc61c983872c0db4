package app.ui.addresssearch

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import ro.weldanix.base.domain.model.Country

abstract class AppButtons {

    companion object {

        @JvmStatic
        private fun doNotBrowseAfterLogin() {}

        @JvmStatic
        private fun gerPrincipalNumber() {}

        @JvmStatic
        private fun getTextFieldValue(textFieldValue: MutableState<TextFieldValue>): TextFieldValue {
            // Reading value inside composition makes the reader recompose when the state changes.
            return textFieldValue.value
        }

        @JvmStatic
        private fun setTextFieldValue(textFieldValue: MutableState<TextFieldValue>, value: TextFieldValue) {
            // Writing value notifies the snapshot system, so any composition that read this state
            // is scheduled to recompose.
            textFieldValue.value = value
        }

        /**
         * Passes the flag masks, defaults and composer through untouched. Unlike the private text
         * fields, it adds no bits, so the caller's masks must already be correct.
         */
        @JvmStatic
        fun StarOutlinedTextField(modifier: Modifier, textFieldValue: TextFieldValue, onValueChange: (String) -> Unit, enabled: Boolean, readOnly: Boolean, isError: Boolean, style: TextStyle, label: (Composer, Int) -> Unit, placeholder: (Composer, Int) -> Unit, visualTransformation: VisualTransformation, leadingIcon: (Composer, Int) -> Unit, trailingIcon: (Composer, Int) -> Unit, keyboardOptions: KeyboardOptions, keyboardActions: () -> Unit, focusChanged: () -> Unit, changed: Int, changed1: Int, defaults: Int, composer: Composer, force: Int) {
            renderStarOutlinedTextField(modifier, textFieldValue, onValueChange, enabled = enabled, readOnly, isError, style, label, placeholder, visualTransformation, leadingIcon, trailingIcon, keyboardOptions, keyboardActions, focusChanged, changed, changed1, defaults, composer, force,)
        }

        @JvmStatic
        fun EmailInputField(
            modifier: Modifier,
            manager: FocusManager,
            w: InputFieldState,
            l: (String) -> Unit,
            l1: (String) -> Unit,
            a: () -> Unit,
            changed: Int,
            defaults: Int,
            composer: Composer,
            force: Int
        ) {
            // Forwards every argument in the same order, including changed, defaults and force,
            // without changing the masks.
            emailInputFieldBridge(modifier, manager, w, l, l1, a, changed, defaults, composer, force)
        }

        // Re-invokes the text field with updated change flags on recomposition.
        @JvmStatic
        private fun AppTextField(
            modifier: Modifier,
            text: String,
            onValueChange: (String) -> Unit,
            enabled: Boolean,
            readOnly: Boolean,
            isError: Boolean,
            focusable: Boolean,
            style: TextStyle,
            label: (Composer, Int) -> Unit,
            placeholder: (Composer, Int) -> Unit,
            leadingIcon: (Composer, Int) -> Unit,
            trailingIcon: (Composer, Int) -> Unit,
            visualTransformation: VisualTransformation,
            keyboardOptions: KeyboardOptions,
            keyboardActions: () -> Unit,
            focusChanged: () -> Unit,
            changed: Int,
            changed1: Int,
            defaults: Int,
            composer: Composer,
            force: Int,
        ) {
            // Only the first mask gets its low bit set before updateChangedFlags; changed1 goes
            // through without it. The arguments are positional, so the composer must stay just
            // before the masks here, which is a different place than in the public wrappers.
            outlinedTextField(
                modifier,
                text,
                onValueChange,
                enabled,
                readOnly,
                isError,
                focusable,
                style,
                label,
                placeholder,
                leadingIcon,
                trailingIcon,
                visualTransformation,
                keyboardOptions,
                keyboardActions,
                focusChanged,
                composer,
                updateChangedFlags(changed or 1),
                updateChangedFlags(changed1),
                defaults,
            )
        }

        @JvmStatic
        private fun AppIcon() {}

        // Re-invokes the text field with updated change flags on recomposition.
        @JvmStatic
        private fun IconicTextField(
            text: String,
            enabled: Boolean,
            modifier: Modifier,
            label: (Composer, Int) -> Unit,
            placeholder: (Composer, Int) -> Unit,
            visualTransformation: VisualTransformation,
            onValueChange: (String) -> Unit,
            leadingIcon: (Composer, Int) -> Unit,
            trailingIcon: (Composer, Int) -> Unit,
            imeAction: ImeAction,
            keyboardActions: () -> Unit,
            onOutsideContent: () -> Unit,
            changed: Int,
            changed1: Int,
            defaults: Int,
            composer: Composer,
            force: Int
        ) {
            // The masks are built as in AppTextField. The arguments are passed positionally in the
            // order this callee takes, which is not the order IconicTextField receives them, so
            // reordering either list changes which value lands where.
            starOutlinedTextField(
                text,
                enabled,
                modifier,
                label,
                placeholder,
                visualTransformation,
                onValueChange,
                leadingIcon,
                trailingIcon,
                imeAction,
                keyboardActions,
                onOutsideContent,
                composer,
                updateChangedFlags(changed or 1),
                updateChangedFlags(changed1),
                defaults,
            )
        }

        /**
         * Forwards all arguments unchanged. The two mask ints and defaults must match the
         * parameter list the callee expects.
         */
        @JvmStatic
        fun CountryTextField(
            modifier: Modifier,
            manager: FocusManager,
            w: InputFieldState,
            country: Country,
            selection: Int,
            l: (String) -> Unit,
            l1: (String) -> Unit,
            a1: () -> Unit,
            a2: () -> Unit,
            a3: () -> Unit,
            onPhoneButtonClick: () -> Unit,
            changed: Int,
            changed1: Int,
            defaults: Int,
            composer: Composer,
            force: Int
        ) {
            starCountryTextField(
                modifier,
                manager,
                w,
                country,
                selection,
                l,
                l1,
                a1,
                a2,
                a3,
                onPhoneButtonClick,
                changed,
                changed1,
                defaults,
                composer,
                force,
            )
        }

        @JvmStatic
        private fun doNotBrowseAgain() {}
    }
}
