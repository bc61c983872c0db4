/*
 * Variants compare by value, so equal texts make equal states.
 */
package app.analytics

import androidx.annotation.StringRes

/**
 * Text for dialogs, banners and input errors that a view model hands to the UI without a Context:
 * a string resource, a resource with format arguments, a literal string, or nothing.
 * app.ui.listitems.resolveStringData turns it into the shown string.
 */
sealed class DialogText {
    /**
     * Holds only a string resource id, as StringResource and Resource also do.
     */
    data class ResourceText(@StringRes val resId: Int) : DialogText()

    data class StringResource(@StringRes val resId: Int) : DialogText()

    data class Resource(@StringRes val resId: Int) : DialogText()

    /**
     * args fill the resource's format placeholders in list order.
     */
    data class FormattedStringData(@StringRes val resId: Int, val args: List<Any>) : DialogText()

    data class LiteralStringData(val text: String) : DialogText()

    /**
     * The sign-up field transformers set this to clear an error message.
     */
    data object EmptyStringData : DialogText()

    /** No text of its own: shown as an empty string. */
    data object Default : DialogText()
}
