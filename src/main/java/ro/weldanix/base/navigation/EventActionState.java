/*
 * Contract for state objects that expose a single EventAction through getEventAction.
 */
package ro.weldanix.base.navigation;

public interface EventActionState {
    EventAction getEventAction();
}
