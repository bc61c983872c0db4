/*
 * Exposes one public, non-final static String that any caller can reassign.
 */
package app.payments;

public abstract class EventTags {
    public static String tag = "i7.C0";
}
