/*
 * Renders one address row of a reorderable itinerary list and wires up its drag gestures. Rows are
 * picked from itemStates, but drag checks and callbacks use each state's position in the full
 * states list. The handlers share dragIndex and dragOffset: OffsetChangeHandler sets the index,
 * DragChangeHandler moves the offset, and DragSettle or DragEndReset clear both. Each
 * recomposition reads both values to offset this row and its neighbours.
 */
package app.search

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.round
import androidx.compose.ui.zIndex
import app.ui.addresssearch.AddressSearchInputField
import itinerary.AddressSlot
import itinerary.ItineraryState
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import ro.weldanix.R

/**
 * Holds everything a row needs except its index, so itemContent can be called once per lazy-list
 * item.
 */
class LazyItemContent(
    private val itemStates: List<ItineraryState>,
    private val states: List<ItineraryState>,
    private val itemWidth: Float,
    private val dragIndex: MutableIntState,
    private val dragOffset: MutableState<Offset>,
    private val modifier: Modifier,
    private val onAddressChange: (Int, String) -> Unit,
    private val onItemClick: (Int) -> Unit,
    private val onItemSelect: (Int) -> Unit,
    private val onMove: (Int, Int) -> Unit,
    private val scope: CoroutineScope,
) {
    @Composable
    fun itemContent(scope: LazyItemScope, index: Int) {
        val state = itemStates[index]
        // Hidden states emit nothing, so they take no space in the list.
        if (state.isVisible) {
            // trueIdx is the position in the full list and is what the drag state and every
            // callback use, so it can differ from the lazy-list index.
            val trueIdx = states.indexOf(state)
            val isDragged = trueIdx == dragIndex.intValue
            // Dragging is enabled only when no state is hidden; this flag gates the drag start,
            // the drag movement and the drag handle.
            val allVisible = states.all { it.isVisible }
            // Items between the dragged item's origin and its target shift by one slot to make room
            val baseOffset = if (isDragged) {
                Offset(0f, dragOffset.value.y)
            } else if (dragIndex.intValue >= 0) {
                val dy = dragOffset.value.y
                // Example: with dragIndex 1, itemWidth 100 and dy 160, the drag rounds to 2 slots,
                // so rows 2 and 3 move up one slot into the space the dragged row left. dy must
                // pass half a slot before any neighbour moves.
                if (dy > itemWidth / 2 && trueIdx > dragIndex.intValue &&
                    trueIdx <= dragIndex.intValue + (dragOffset.value.y / itemWidth).roundToInt()
                ) {
                    Offset(0f, -itemWidth)
                } else if (dy < -itemWidth / 2 && trueIdx < dragIndex.intValue &&
                    trueIdx >= dragIndex.intValue + (dragOffset.value.y / itemWidth).roundToInt()
                ) {
                    // Mirror case for upward drags: dy -160 from index 3 shifts rows 1 and 2 down
                    // by one slot.
                    Offset(0f, itemWidth)
                } else {
                    Offset.Zero
                }
            } else {
                Offset.Zero
            }
            // The offset is applied at placement, and zIndex 1 draws the dragged row above the
            // neighbours it passes over.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .offset { baseOffset.round() }
                    .zIndex(if (isDragged) 1f else 0f)
                    .animateContentSize(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // One FocusRequester is kept per row across recompositions.
                val focusRequester = remember { FocusRequester() }
                val value = state.address
                val step = state.step
                val canRemove = state.shouldRequestFocus
                // The placeholder string depends on the row's slot.
                val hint = when (step) {
                    AddressSlot.PICKUP -> R.string.pickup_address
                    AddressSlot.DESTINATION -> R.string.destination
                    AddressSlot.INTERMEDIARY_DESTINATION -> R.string.intermediary_destination_address
                }
                // The callback lambdas use trueIdx as a remember key, so they are rebuilt when the
                // row's position changes and always report the current index. onClear sends an
                // empty string through onAddressChange.
                AddressSearchInputField(
                    value = value,
                    onValueChange = remember(
                        onAddressChange,
                        trueIdx
                    ) { { query: String -> onAddressChange(trueIdx, query) } },
                    onClear = remember(
                        onAddressChange,
                        trueIdx
                    ) { { onAddressChange(trueIdx, "") } },
                    onSearch = remember(onItemClick, trueIdx) {
                        { onItemClick(trueIdx) }
                    },
                    onFocus = remember(onItemSelect, trueIdx) {
                        { onItemSelect(trueIdx) }
                    },
                    onDragStart = remember(allVisible, trueIdx) {
                        // The start handler captures allVisible and trueIdx, so both are keys.
                        // Rows only become draggable when every state is visible.
                        OffsetChangeHandler(allVisible, trueIdx, dragIndex)
                    },
                    onDragCancel = remember {
                        // Remembered without keys because it only touches the shared drag state
                        // objects of this instance.
                        DragEndReset(dragIndex, dragOffset)
                    },
                    onDragEnd = remember(itemWidth, states, onMove, this@LazyItemContent.scope) {
                        DragSettle(itemWidth, states, onMove, this@LazyItemContent.scope, dragIndex, dragOffset)
                    },
                    onDrag = remember(allVisible, itemWidth, states) {
                        // Rebuilt when visibility, item width or the list changes, so clamping
                        // always uses the current list size.
                        DragChangeHandler(allVisible, itemWidth, states, dragIndex, dragOffset)
                    },
                    slot = step,
                    showDrag = allVisible,
                    autoFocus = canRemove,
                    placeholderRes = hint,
                    requester = focusRequester,
                    modifier = modifier
                        .weight(1f)
                        .animateContentSize()
                        .testTag("Search.Input.$trueIdx"),
                )
            }
        }
    }
}
