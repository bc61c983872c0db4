/*
 * Lists the two preset favorite address kinds; getEntries returns them from a list built at class
 * load.
 */
package ro.weldanix.base.domain.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum PreSetFavoriteAddressType {
   HOME,
   WORK;

   private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

   public static EnumEntries getEntries() {
      return $ENTRIES;
   }
}
