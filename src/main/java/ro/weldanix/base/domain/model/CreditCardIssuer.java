/*
 * Enumerates the two card issuers; getEntries returns their list, built once when the enum loads.
 */
package ro.weldanix.base.domain.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum CreditCardIssuer {
   Visa,
   MasterCard;

   private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

   public static EnumEntries getEntries() {
      return $ENTRIES;
   }
}
