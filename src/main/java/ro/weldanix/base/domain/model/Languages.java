/*
 * Keeps the app's supported languages in a singleton list built at class load: Romanian first,
 * then English. Each entry pairs a flag drawable and a name string resource with its language
 * code.
 */
package ro.weldanix.base.domain.model;

import kotlin.collections.CollectionsKt;

import java.util.List;

import ro.weldanix.base.R;

public final class Languages {
   public static final String EN_LANGUAGE_CODE = "en";
   public static final String RO_LANGUAGE_CODE = "ro";
   public static final Languages INSTANCE;
   private static final List<Language> supported;

   private Languages() {
   }

   public final List<Language> getSupported() {
      return supported;
   }

   static {
      INSTANCE = new Languages();
      // The code strings here match RO_LANGUAGE_CODE and EN_LANGUAGE_CODE; keep them equal when
      // editing either one.
      supported = CollectionsKt.listOf(new Language[]{new Language(R.drawable.flag_romania, R.string.language_romanian_name, "ro"), new Language(R.drawable.flag_united_kingdom, R.string.language_english_name, "en")});
   }
}
