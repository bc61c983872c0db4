/*
 * A stateless analytics Event with no fields, published as the INSTANCE singleton and compared
 * only by class.
 */
package ro.weldanix.analytics.api.events.where_to_events;

import ro.weldanix.analytics.api.Event;

public final class MapMoveStartedEvent implements Event {
    public static final MapMoveStartedEvent INSTANCE;

    static {
        INSTANCE = new MapMoveStartedEvent();
    }

    private MapMoveStartedEvent() {
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        // With no fields to compare, a type match alone means equal.
        if (!(other instanceof MapMoveStartedEvent)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        return -531581007;
    }

    @Override
    public String toString() {
        return "MapMoveStartedEvent";
    }
}
