/*
 * isEnabled reads no state and returns true on every call.
 */
package app.payments;

public abstract class FeatureFlags {
    public static boolean isEnabled() {
        return true;
    }
}
