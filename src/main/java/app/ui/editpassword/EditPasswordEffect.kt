/*
 * Root type for one-off effects such as NavigateBack, sent through the view model's effects flow.
 */
package app.ui.editpassword

sealed class EditPasswordEffect
