/*
 * Provides one PaymentPreference for cash, built when the class loads and returned to every caller
 * of getCashPaymentPreference, so all callers share the same object.
 */
package ro.weldanix.base.domain.model;

public final class PaymentPreferenceKt {
   private static final PaymentPreference CashPaymentPreference;

   public static final PaymentPreference getCashPaymentPreference() {
      return CashPaymentPreference;
   }

   static {
      // One shared cash preference, with the zero tip.
      CashPaymentPreference = new PaymentPreference(new PaymentMethod("cash", PaymentType.Cash, "cash", null, null), new Tip(0, 0, false));
   }
}
