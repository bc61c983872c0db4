/*
 * A stateless analytics Event identified only by its type: one shared INSTANCE is created when the
 * class loads, and equals treats any object of this class as equal.
 */
package ro.weldanix.analytics.api.events.where_to_events;

import ro.weldanix.analytics.api.Event;

public final class LocationServiceUnavailableRecursionPreventedEvent implements Event {
    public static final LocationServiceUnavailableRecursionPreventedEvent INSTANCE;

    static {
        INSTANCE = new LocationServiceUnavailableRecursionPreventedEvent();
    }

    private LocationServiceUnavailableRecursionPreventedEvent() {
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof LocationServiceUnavailableRecursionPreventedEvent)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // The hash is fixed, which stays consistent with equals because every instance is equal.
        return -436859072;
    }

    @Override
    public String toString() {
        return "LocationServiceUnavailableRecursionPreventedEvent";
    }
}
