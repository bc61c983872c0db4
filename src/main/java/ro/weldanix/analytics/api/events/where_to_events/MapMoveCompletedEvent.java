/*
 * A stateless analytics Event exposed through the single INSTANCE built in the static initializer;
 * the private constructor blocks other instances outside the class.
 */
package ro.weldanix.analytics.api.events.where_to_events;

import ro.weldanix.analytics.api.Event;

public final class MapMoveCompletedEvent implements Event {
    public static final MapMoveCompletedEvent INSTANCE;

    static {
        INSTANCE = new MapMoveCompletedEvent();
    }

    private MapMoveCompletedEvent() {
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof MapMoveCompletedEvent)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // A constant hash keeps equal instances hashing alike.
        return -751293913;
    }

    @Override
    public String toString() {
        return "MapMoveCompletedEvent";
    }
}
