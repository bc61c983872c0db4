/*
 * Draws the trailing action button for one lazy list row, chosen by where that row's state sits in
 * stateList. Position 0 gets an add button shown only while some state is hidden. Position 1 gets
 * a cancel button shown only while that state is visible. Every other position gets a cancel-last
 * or a swap button. AnimatedContent keyed on the position fades and scales between these buttons,
 * and the passed-in callbacks run only on clicks.
 */
package app.search

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.SwapVert
import androidx.compose.material.icons.outlined.Cancel
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.ui.buttons.IconButton
import app.ui.buttons.IconButtonDefaults
import app.ui.buttons.IconButtonSize
import itinerary.ItineraryState
import ui.theme.AppColors
import ui.theme.IconSizeDefaults

/**
 * items picks the row by index, while stateList gives that row's position and the visibility and
 * focus flags that decide the button.
 */
class LazyItemsContent(
    private val items: List<ItineraryState>,
    private val stateList: List<ItineraryState>,
    private val onAddClick: () -> Unit,
    private val onCancelClick: () -> Unit,
    private val onCancelLastClick: () -> Unit,
    private val onSwapClick: (Int?, Int?) -> Unit
) {

    /**
     * Call once per lazy row; index must be valid for items, or items[index] throws.
     */
    @Composable
    fun LazyItemScope.itemContent(index: Int) {
        val item = items[index]

        // indexOf compares by equality and returns the first match, or -1 when the item is absent,
        // which falls to the else branch.
        val indexOfItem = stateList.indexOf(item)

        // Computed for every row but read only at position 0.
        val shouldShowAdd = stateList.any { !it.isVisible } // Show plus if any are hidden

        // Index of the first visible state that requests focus, or null when there is none; it
        // becomes the first swap argument.
        val lastVisibleTripItemIndex =
            stateList.firstOrNull { it.shouldRequestFocus && it.isVisible }?.let {
                stateList.indexOf(it)
            }
        // Same search for visible states that do not request focus; for example [visible with
        // focus, hidden, visible without focus] gives 0 above and 2 here.
        val firstVisibleTripItemIndex =
            stateList.firstOrNull { !it.shouldRequestFocus && it.isVisible }?.let {
                stateList.indexOf(it)
            }

        // Keyed on the position, so when a row moves to another position its button changes with a
        // fade and scale.
        AnimatedContent(
            targetState = indexOfItem,
            transitionSpec = {
                fadeIn()
                    .plus(scaleIn()) togetherWith fadeOut().plus(scaleOut())
            },
            label = ""
        ) {
            // The button shown depends on the item's position in the list
            when (it) {
                // The fixed 42dp box stays while the add button is hidden, so the row keeps its
                // width.
                0 -> Box(
                    modifier = Modifier
                        .padding(horizontal = 4.dp)
                        .size(42.dp),
                    contentAlignment = Alignment.Center
                ) {
                    AnimatedVisibility(
                        visible = shouldShowAdd,
                        enter = fadeIn(),
                        exit = fadeOut()
                    ) {
                        IconButton(
                            modifier = Modifier.testTag("Search.AddStop"),
                            onClick = { onAddClick() },
                            imageVector = Icons.Default.Add,
                            iconSizeOverride = IconSizeDefaults.smallIconSize(),
                            size = IconButtonSize.SMALL
                        )
                    }
                }

                // Unlike position 0, a hidden item here emits nothing, so no space is reserved.
                1 -> {
                    if (item.isVisible) Box(
                        modifier = Modifier
                            .padding(horizontal = 4.dp)
                            .size(42.dp),
                        contentAlignment = Alignment.Center
                    ) {
                        IconButton(
                            onClick = onCancelClick,
                            imageVector = Icons.Outlined.Cancel,
                            iconSizeOverride = IconSizeDefaults.smallIconSize(),
                            size = IconButtonSize.SMALL,
                            appearance = IconButtonDefaults.primaryAppearance(contentColor = AppColors.contentColor()),
                        )
                    }
                }

                else -> {
                    // Covers positions from 2 onward and -1 for an item missing from stateList.
                    Box(
                        modifier = Modifier
                            .padding(horizontal = 4.dp)
                            .size(42.dp),
                        contentAlignment = Alignment.Center
                    ) {
                        // Needs at least two states in stateList; while the second is visible this
                        // shows cancel-last, otherwise it shows swap with the two indices above,
                        // either of which may be null.
                        if (stateList[1].isVisible) IconButton(
                            imageVector = Icons.Outlined.Cancel,
                            onClick = onCancelLastClick,
                            iconSizeOverride = IconSizeDefaults.smallIconSize(),
                            size = IconButtonSize.SMALL,
                            appearance = IconButtonDefaults.primaryAppearance(contentColor = AppColors.contentColor()),
                        )
                        else IconButton(
                            modifier = Modifier.testTag("Search.Swap"),
                            imageVector = Icons.Default.SwapVert,
                            onClick = {
                                onSwapClick(
                                    lastVisibleTripItemIndex,
                                    firstVisibleTripItemIndex
                                )
                            },
                            iconSizeOverride = IconSizeDefaults.smallIconSize(),
                            size = IconButtonSize.SMALL
                        )
                    }
                }
            }
        }
    }
}
