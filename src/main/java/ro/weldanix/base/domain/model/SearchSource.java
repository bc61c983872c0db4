/*
 * Lists the two search origins; getEntries returns a list of them built once.
 */
package ro.weldanix.base.domain.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum SearchSource {
   WHERE_TO,
   PLACE_ORDER;

   private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

   public static EnumEntries getEntries() {
      return $ENTRIES;
   }
}
