/*
 * Lists the registration kinds, each carrying a lowercase string code read through getValue.
 */
package ro.weldanix.base.repository.user.register;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum RegistrationType {

  Default("default"),
  SocialMedia("social");

  /**
   * Built once from values(), so getEntries returns the same list on every call.
   */
  private static final EnumEntries<RegistrationType> $ENTRIES = EnumEntriesKt.enumEntries(values());

  public static EnumEntries<RegistrationType> getEntries() {
    return $ENTRIES;
  }

  public final String getValue() {
    return value;
  }

  private final String value;

  RegistrationType(String value) {
    this.value = value;
  }
}
