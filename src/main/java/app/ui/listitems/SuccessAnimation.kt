/*
 * Shows a 96 dp check mark centred in all the space it is given, growing from nothing to full size
 * over 400 ms after it enters composition.
 */
package app.ui.listitems

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.unit.dp
import ui.theme.AppColors

// Stand-in for the kit's success animation: a check mark that grows in, centred over the space
// it is given.
@Composable
fun SuccessAnimation() {
    // remember keeps the same Animatable across recompositions, so the scale is not reset to 0
    // every time this redraws.
    val scale = remember { Animatable(0f) }
    // Keyed on Unit, the effect runs once per entry into composition; leaving and coming back
    // restarts the growth from 0.
    LaunchedEffect(Unit) {
        scale.animateTo(1f, animationSpec = tween(durationMillis = 400))
    }
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        // The scale modifier only changes drawing, so the icon keeps its 96 dp layout size from
        // the first frame.
        Icon(
            imageVector = Icons.Filled.CheckCircle,
            contentDescription = null,
            tint = AppColors.positiveColor(),
            modifier = Modifier
                .size(96.dp)
                .scale(scale.value)
        )
    }
}
