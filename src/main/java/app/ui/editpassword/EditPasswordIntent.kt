/*
 * Root type for the intents that EditPasswordViewModel.handleIntent dispatches.
 */
package app.ui.editpassword

sealed class EditPasswordIntent
