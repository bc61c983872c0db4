/*
 * Holds the default nearest-taxi ETA, stored as the string "5" rather than as a number.
 */
package ro.weldanix.base.domain.model;

public final class RideInfoKt {
   public static final String DEFAULT_NEAREST_TAXI_ETA = "5";
}
