/*
 * Callback interface with two indoor events: building focus, and level activation carrying a b_2.
 */
package map.internal;

import android.os.IInterface;

public interface IndoorStateChangeListener extends IInterface {
    void onIndoorBuildingFocused();
    void onIndoorLevelActivated(com.google.android.gms.internal.maps.b_2 indoorBuilding);
}
