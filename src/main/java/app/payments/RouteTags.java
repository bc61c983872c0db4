/*
 * Same shape as EventTags: one reassignable public static String with the same initial value.
 */
package app.payments;

public abstract class RouteTags {
    public static String tag = "i7.C0";
}
