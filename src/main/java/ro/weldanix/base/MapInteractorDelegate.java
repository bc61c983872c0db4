/*
 * Requests to set an empty map overlay, reset the map padding and remove the route.
 */
package ro.weldanix.base;

public interface MapInteractorDelegate {
    void requestSetEmptyMapOverlayState();

    void requestResetMapPadding();

    void requestRemoveMapRoute();
}
