/*
 * Helpers that attach a view model creation callback to CreationExtras under
 * CreationCallbackKeys.CREATION_CALLBACK_KEY. The mutable variant writes into its receiver, while
 * the other copies the extras into a new MutableCreationExtras first and leaves the original
 * unchanged.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.MutableCreationExtras
import app.viewmodel.keys.CreationCallbackKeys

fun MutableCreationExtras.addCreationCallback(
    callback: (Any?) -> ViewModel
): CreationExtras = apply {
    set(CreationCallbackKeys.CREATION_CALLBACK_KEY) { factory -> callback(factory) }
}

fun CreationExtras.addCreationCallbackToExtras(
    callback: (Any?) -> ViewModel
): CreationExtras = MutableCreationExtras(this).addCreationCallback(callback)
