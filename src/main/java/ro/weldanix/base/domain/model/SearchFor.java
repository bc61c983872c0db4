/*
 * Enumerates the three things a search can target, with getEntries returning them in declaration
 * order.
 */
package ro.weldanix.base.domain.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum SearchFor {
   PICKUP,
   INTERMEDIARY_DESTINATION,
   DESTINATION;

   private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

   public static EnumEntries getEntries() {
      return $ENTRIES;
   }
}
