/*
 * Shared IndoorBuildingListener that handles building activation and deactivation only by
 * forwarding itself, and the activated building, to the listener's nested helper methods.
 */
package app.maps;

import com.google.android.gms.maps.model.IndoorBuilding;

public final class NoOpIndoorListener implements IndoorBuildingListener {

    /**
     * The private constructor makes this the only instance.
     */
    public static final NoOpIndoorListener INSTANCE = new NoOpIndoorListener();

    private NoOpIndoorListener() {
    }

    @Override
    public void onIndoorBuildingActivated(IndoorBuilding iBuilding) {
        // dispatch helper
        IndoorBuildingListener.IndoorBuildingListenerHelper.dispatchIndoorBuildingActivated(this, iBuilding);
    }

    @Override
    public void onIndoorBuildingDeactivated() {
        // dispatch helper
        IndoorBuildingListener.IndoorBuildingListenerHelper.dispatchIndoorBuildingDeactivated(this);
    }
}
