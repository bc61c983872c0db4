/*
 * Enumerates supported social media sources; its single constant maps to a string code through
 * getValue.
 */
package ro.weldanix.base.repository.user.register;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum SocialMediaType {
  Facebook("facebook");

  private static final EnumEntries<SocialMediaType> $ENTRIES = EnumEntriesKt.enumEntries(values());

  public static EnumEntries<SocialMediaType> getEntries() {
    return $ENTRIES;
  }

  public final String getValue() {
    return value;
  }

  /**
   * Fixed per constant at construction and never reassigned.
   */
  private final String value;

  SocialMediaType(String value) {
    this.value = value;
  }

}
