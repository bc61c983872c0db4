/*
 * Declares lifecycle calls from onCreate, which takes a Bundle, through onDestroy, plus getView,
 * which returns an ObjectWrapper, and getMapAsync, whose MapReadyCallback is handed a MapDelegate.
 */
package map.internal;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import wrapper.ObjectWrapper;

public interface MapViewDelegate extends IInterface {
    void getMapAsync(MapReadyCallback callback) throws RemoteException;
    ObjectWrapper getView() throws RemoteException;
    void onCreate(Bundle bundle) throws RemoteException;
    void onDestroy() throws RemoteException;
    void onLowMemory() throws RemoteException;
    void onPause() throws RemoteException;
    void onResume() throws RemoteException;
    void onStart() throws RemoteException;
    void onStop() throws RemoteException;
}
