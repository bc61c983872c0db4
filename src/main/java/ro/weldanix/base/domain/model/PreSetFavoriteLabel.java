/*
 * Defines the two preset favorite label strings as constants and exposes them through the
 * singleton as a list, home first and work second.
 */
package ro.weldanix.base.domain.model;

import kotlin.collections.CollectionsKt;

import java.util.List;

public final class PreSetFavoriteLabel {
   public static final PreSetFavoriteLabel INSTANCE;
   public static final String HOME = "PRE_SET_HOME";
   public static final String WORK = "PRE_SET_WORK";
   private static final List<String> contents;

   private PreSetFavoriteLabel() {
   }

   public final List<String> getContents() {
      return contents;
   }

   static {
      INSTANCE = new PreSetFavoriteLabel();
      // These literals repeat HOME and WORK; keep them equal when editing.
      contents = CollectionsKt.listOf(new String[]{"PRE_SET_HOME", "PRE_SET_WORK"});
   }
}
