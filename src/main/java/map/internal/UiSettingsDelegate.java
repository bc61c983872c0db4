/*
 * Declares ten boolean switches for the map's gestures and on-screen controls, reached through
 * MapDelegate.getUiSettings. All of them return nothing and may throw RemoteException, so each
 * toggle is a separate remote call that can fail on its own.
 */
package map.internal;

import android.os.IInterface;
import android.os.RemoteException;

public interface UiSettingsDelegate extends IInterface {
    void setAllGesturesEnabled(boolean enabled) throws RemoteException;
    void setCompassEnabled(boolean enabled) throws RemoteException;
    void setIndoorLevelPickerEnabled(boolean enabled) throws RemoteException;
    void setMapToolbarEnabled(boolean enabled) throws RemoteException;
    void setMyLocationButtonEnabled(boolean enabled) throws RemoteException;
    void setRotateGesturesEnabled(boolean enabled) throws RemoteException;
    void setScrollGesturesEnabled(boolean enabled) throws RemoteException;
    void setTiltGesturesEnabled(boolean enabled) throws RemoteException;
    void setZoomControlsEnabled(boolean enabled) throws RemoteException;
    void setZoomGesturesEnabled(boolean enabled) throws RemoteException;
}
