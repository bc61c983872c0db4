/*
 * Shows a full-screen map with a pin fixed near its centre, a my-location button and a bottom card
 * holding the address, an optional hint and a confirm button. User actions and camera events go
 * out through the callbacks, and the composable keeps only layout state. Each time the card is
 * laid out, its height plus the navigation bar inset is stored in bottomOffset. That value is
 * passed to a copy of the map state as bottom padding and, animated, to the pin's bottom padding,
 * so the map and the pin shift together whenever the card grows or shrinks.
 */
package dorlelor

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.LocationOn
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import ro.weldanix.R

import app.map2.ComposeMapUiState
import app.map2.PinState
import app.map2.MapLocationPicker

import app.ui.buttons.MainButton
import app.ui.listitems.OnLifecycleEvent
import app.ui.listitems.StarSurface

import map.MapPadding

import ui.map.Map

import ui.theme.AppColors
import ui.theme.AppShapes
import ui.theme.ComponentSizes
import ui.theme.SpacingTokens
import ui.theme.Typography

import com.google.android.gms.maps.model.LatLng

@Composable
@Suppress("LongMethod", "LongParameterList")
internal fun JallaTraContent(
    mapUiState: ComposeMapUiState,
    pinState: PinState,
    addressStreetNameAndNumber: String,
    isButtonEnabled: Boolean,
    showHint: Boolean,
    onLifecycleEvent: (Lifecycle.Event) -> Unit,
    onCameraMoveStarted: () -> Unit,
    onCameraMoveIdle: (LatLng, Float) -> Unit,
    onMyLocationClick: () -> Unit,
    onConfirmLocationClick: () -> Unit,
) {
    // Forwards each lifecycle event to the caller and drops the owner argument.
    OnLifecycleEvent { _, event -> onLifecycleEvent(event) }
    val density = LocalDensity.current
    // Read in pixels, the same unit as the measured card height it is later added to.
    val navBarBottomPadding = WindowInsets.navigationBars.getBottom(density)
    // Stays 0 until the card's first layout, so the first frame draws the map and the pin without
    // bottom padding.
    var bottomOffset by remember { mutableIntStateOf(0) }
    var locationOffset by remember { mutableStateOf(IntOffset.Zero) }

    // Converts the pixel offset to Dp with the current density and animates toward it, so the pin
    // glides rather than jumps when the card height changes; for example, 448 px at density 2.0
    // targets 224 dp.
    val mapPadding = animateDpAsState(with(LocalDensity.current) {bottomOffset.toDp()}, label = "")
    // Keyed on both inputs, so the copied state with its pixel bottom padding is rebuilt only when
    // the caller's state or the card height changes.
    val modifiedMapUiState = remember(mapUiState, bottomOffset) {
        mapUiState.copy(mapPadding = MapPadding(bottom = bottomOffset))
    }

    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.BottomCenter,
    ) {
        Map(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.LightGray),
            state = modifiedMapUiState,
            onCameraMoveStarted = { _, _ -> onCameraMoveStarted() },
            onCameraMoveIdle = { position, zoom -> onCameraMoveIdle(position, zoom) },
        )

        // Centre-aligned, so the bottom padding makes the box taller and lifts the pin by half the
        // padding: with 224 dp of animated padding the box grows by 272 dp and the pin rises 136
        // dp.
        MapLocationPicker(
            pinState,
            "",
            false,
            false,
            modifier = Modifier
                .align(Alignment.Center)
                .padding(bottom = mapPadding.value.value.dp + 48.dp),
        )

        // Aligned to the bottom centre of the outer Box, which places the my-location button
        // directly above the card.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {

            Box(
                modifier = Modifier
                    .wrapContentHeight()
                    .fillMaxWidth()
                    .padding(
                        end = 8.dp,
                        bottom = 16.dp,
                    ),
                contentAlignment = Alignment.CenterEnd
            ) {
                FloatingActionButton(
                    onClick = onMyLocationClick,
                    modifier = Modifier.size(ComponentSizes.fabSize),
                    shape = AppShapes.fabShape(),
                    containerColor = MaterialTheme.colorScheme.background,
                ) {
                    Icon(
                        imageVector = Icons.Default.LocationOn,
                        contentDescription = null,
                    )
                }
            }
            StarSurface(
                modifier = Modifier
                    .clip(
                        shape = AppShapes.cardShape(),
                    )
                    .wrapContentSize(),
                color = MaterialTheme.colorScheme.background,
                shape = AppShapes.cardShape(),
                tonalElevation = 1.dp,
                content = {
                    Column(
                        modifier = Modifier
                            .padding(
                                horizontal = SpacingTokens.horizontalPadding,
                            )
                            .navigationBarsPadding()
                            // The map's bottom padding follows the card height plus the navigation bar.
                            .onGloballyPositioned {
                                // The height reported here is measured inside
                                // navigationBarsPadding, so the inset is added back; a 400 px
                                // column over a 48 px bar gives 448 px.
                                bottomOffset = navBarBottomPadding + it.size.height
                                locationOffset = IntOffset(0, -(bottomOffset))
                            },
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                    ) {
                        Spacer(modifier = Modifier.height(16.dp))
                        Typography.headingMediumText(
                            text = addressStreetNameAndNumber,
                        )
                        // Hiding the hint swaps a 4 dp spacer plus the hint text for a fixed 8 dp
                        // spacer, which changes the measured card height and so re-animates the
                        // map and pin padding.
                        if(showHint) {
                            Spacer(modifier = Modifier.height(4.dp))
                            Typography.paragraphMediumText(
                                text = stringResource(R.string.choose_on_map_hint),
                                color = AppColors.secondaryText(),
                            )
                        } else {
                            Spacer(modifier = Modifier.height(8.dp))
                        }
                        Spacer(modifier = Modifier.height(16.dp))
                        // Stays disabled while isButtonEnabled is false, so onConfirmLocationClick
                        // cannot fire during that time.
                        MainButton(
                            text = stringResource(R.string.address_confirm),
                            onClick = onConfirmLocationClick,
                            modifier = Modifier.fillMaxWidth(),
                            enabled = isButtonEnabled,
                        )
                        Spacer(modifier = Modifier.height(16.dp))
                    }
                }
            )
        }
    }
}
