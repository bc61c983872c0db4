/*
 * Intent carrying an Android lifecycle event; the view model forwards it to handleLifecycleEvent.
 */
package app.ui.editpassword

import androidx.lifecycle.Lifecycle

data class OnLifecycleEvent(
    val event: Lifecycle.Event,
) : EditPasswordIntent()
