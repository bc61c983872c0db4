package ro.weldanix.base.repository.order;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Defines how the order data is cleared.
 *
 * <ul>
 *     <li>
 *         {@link #CLEAR_ALL} - Clear all order data.
 *     </li>
 *     <li>
 *         {@link #PRESERVE_PLACE_ORDER_DATA} - Clear the order data but keep the place order data.
 *     </li>
 *     <li>
 *         {@link #INVALIDATE_TIMERS} - Invalidate the order timers.
 *     </li>
 * </ul>
 */
public enum ClearOrderStrategy {
    CLEAR_ALL,
    PRESERVE_PLACE_ORDER_DATA,
    INVALIDATE_TIMERS;

    /**
     * Built once from values(), so the entries keep declaration order and the same list is handed
     * out on every call.
     */
    private static final EnumEntries<ClearOrderStrategy> $ENTRIES = EnumEntriesKt.enumEntries(values());

    /**
     * Returns the shared entries list rather than a fresh array, unlike values().
     */
    public static EnumEntries<ClearOrderStrategy> getEntries() {
        return $ENTRIES;
    }
}
