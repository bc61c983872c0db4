/*
 * Root type for events such as ShowDialog, sent through the view model's events flow.
 */
package app.ui.editpassword

sealed class EditPasswordEvent
