/*
 * Marker type with no members, used as the result type of EventActionState.
 */
package ro.weldanix.base.navigation;

public interface EventAction {
}
