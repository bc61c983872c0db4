/*
 * Declares an empty sealed host type in app.languagepicker with no members.
 */
package app.languagepicker

sealed class LanguagePickerHost {

}
