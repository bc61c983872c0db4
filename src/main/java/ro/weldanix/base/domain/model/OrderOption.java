/*
 * Lists the three order options; getEntries gives them in declaration order from a list built
 * once.
 */
package ro.weldanix.base.domain.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum OrderOption {
   AC,
   Luggage,
   Vignette;

   private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

   public static EnumEntries getEntries() {
      return $ENTRIES;
   }
}
