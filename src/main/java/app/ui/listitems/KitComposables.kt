/*
 * Holds small shared composables: a surface-coloured divider, a centred spinner that fills its
 * space, and a listener that forwards lifecycle events to a callback while the caller stays in
 * composition.
 */
package app.ui.listitems

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.unit.Dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import ui.theme.ButtonBorderSpec

/** A horizontal divider in the surface color (the Kotlin form of DividerKt2.Divider). */
@Composable
fun Divider(modifier: Modifier = Modifier, thickness: Dp = ButtonBorderSpec.defaultThickness()) {
    // The colour is fixed to the theme's surface colour; only the modifier and the thickness can
    // be changed.
    HorizontalDivider(modifier, thickness, MaterialTheme.colorScheme.surface)
}

/** A centred progress indicator over the whole space it is given. */
@Composable
fun LoadingIndicator() {
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        CircularProgressIndicator(color = MaterialTheme.colorScheme.primary)
    }
}

/** Calls [onEvent] with each lifecycle event of the current LifecycleOwner while in composition. */
@Composable
fun OnLifecycleEvent(onEvent: (owner: LifecycleOwner, event: Lifecycle.Event) -> Unit) {
    // The handler is read through State, so a new lambda passed on recomposition takes effect
    // without removing and re-adding the observer.
    val eventHandler = rememberUpdatedState(onEvent)
    val lifecycleOwner = rememberUpdatedState(LocalLifecycleOwner.current)
    // Keyed on the owner: if LocalLifecycleOwner changes, the old observer is removed and a new
    // one is added to the new lifecycle.
    DisposableEffect(lifecycleOwner.value) {
        val lifecycle = lifecycleOwner.value.lifecycle
        val observer = LifecycleEventObserver { owner, event -> eventHandler.value(owner, event) }
        // A newly added observer is first sent the events up to the current state, so for an owner
        // that is already resumed, onEvent sees ON_CREATE, ON_START and ON_RESUME on first
        // composition.
        lifecycle.addObserver(observer)
        onDispose { lifecycle.removeObserver(observer) }
    }
}
