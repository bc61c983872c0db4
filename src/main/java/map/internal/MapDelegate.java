/*
 * Declares the map control surface handed to onMapReady: adding markers, polylines and polygons,
 * moving the camera, setting map type, style, padding and zoom limits, and registering listeners
 * for camera, click, drag, location and indoor events. Every method declares RemoteException, so
 * each call can fail and callers must handle that. The listener setters take the interfaces whose
 * stubs in this package decode incoming events and call back into the given object.
 */
package map.internal;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;

import wrapper.ObjectWrapper;

public interface MapDelegate extends IInterface
{
    /**
     * Returns an i_2, the same type that the info window and marker click stubs pass to their
     * callbacks.
     */
    com.google.android.gms.internal.maps.i_2 addMarker(MarkerOptions options) throws RemoteException;

    /**
     * Unlike addPolyline, this returns nothing, so no handle to the polygon comes back through
     * this interface.
     */
    void addPolygon(PolygonOptions polygonOptions) throws RemoteException;

    com.google.android.gms.internal.maps.q_2 addPolyline(PolylineOptions polylineOptions) throws RemoteException;

    /**
     * The camera update travels inside an ObjectWrapper; durationMs is the animation length in
     * milliseconds, and callback is handed over with it.
     */
    void animateCameraWithCallback(ObjectWrapper cameraUpdate, int durationMs, ResultCallback callback) throws RemoteException;

    void clear() throws RemoteException;

    CameraPosition getCameraPosition() throws RemoteException;

    /**
     * Returns the UiSettingsDelegate holding the gesture and control switches.
     */
    UiSettingsDelegate getUiSettings() throws RemoteException;

    boolean setIndoorEnabled(boolean paramBoolean) throws RemoteException;

    void setIndoorStateChangeListener(IndoorStateChangeListener indoorStateChangeListener) throws RemoteException;

    void setInfoWindowAdapter(InfoWindowAdapter infoWindowAdapter) throws RemoteException;

    /**
     * The LocationSource given here is activated with a LocationChangeListener and has a separate
     * deactivate.
     */
    void setLocationSource(LocationSource locationSource) throws RemoteException;

    void setMapType(int mapType) throws RemoteException;

    void setMyLocationEnabled(boolean myLocationEnabled) throws RemoteException;

    void setOnCameraIdleListener(CameraIdleListener cameraIdleListener) throws RemoteException;

    void setOnCameraMoveListener(CameraMoveListener cameraMoveListener) throws RemoteException;

    void setOnCameraMoveStartedListener(CameraMoveStartedListener cameraMoveStartedListener) throws RemoteException;

    void setOnCircleClickListener(CircleClickListener circleClickListener) throws RemoteException;

    void setOnGroundOverlayClickListener(GroundOverlayClickListener groundOverlayClickListener) throws RemoteException;

    void setOnInfoWindowClickListener(InfoWindowClickListener infoWindowClickListener) throws RemoteException;

    void setOnInfoWindowCloseListener(InfoWindowCloseListener infoWindowCloseListener) throws RemoteException;

    void setOnInfoWindowLongClickListener(InfoWindowLongClickListener infoWindowLongClickListener) throws RemoteException;

    void setOnMapClickListener(MapClickListener mapClickListener) throws RemoteException;

    void setOnMapLoadedCallback(MapLoadedCallback mapLoadedCallback) throws RemoteException;

    void setOnMapLongClickListener(MapLongClickListener mapLongClickListener) throws RemoteException;

    void setOnMarkerClickListener(MarkerClickListener markerClickListener) throws RemoteException;

    void setOnMarkerDragListener(MarkerDragListener markerDragListener) throws RemoteException;

    void setOnMyLocationButtonClickListener(MyLocationButtonClickListener myLocationButtonClickListener) throws RemoteException;

    void setOnMyLocationChangeListener(MyLocationChangeListener myLocationChangeListener) throws RemoteException;

    void setOnPolygonClickListener(PolygonClickListener polygonClickListener) throws RemoteException;

    void setOnPolylineClickListener(PolylineClickListener polylineClickListener) throws RemoteException;

    /**
     * The four padding values are positional, so callers must pass them in the order the map side
     * expects.
     */
    void setPadding(int paramInt1, int paramInt2, int paramInt3, int paramInt4) throws RemoteException;

    void setMapStyleId(String paramString) throws RemoteException;

    void setLocationBitmap(ObjectWrapper paramObjectWrapper) throws RemoteException;

    /**
     * Returns a boolean, while setMapStyleId returns nothing.
     */
    boolean setMapStyle(MapStyleOptions paramMapStyleOptions) throws RemoteException;

    /**
     * Nothing is returned directly; the ResultCallback is passed along with the wrapped argument.
     */
    void snapshot(ObjectWrapper paramObjectWrapper, ResultCallback paramResultCallback) throws RemoteException;

    void setOnCameraMoveCanceledListener(CameraMoveCanceledListener paramCameraMoveCanceledListener) throws RemoteException;

    void setTrafficEnabled(boolean paramBoolean) throws RemoteException;

    void setBuildingsEnabled(boolean paramBoolean) throws RemoteException;

    void setLatLngBoundsForCameraTarget(LatLngBounds paramLatLngBounds) throws RemoteException;

    void setMinZoomPreference(float paramFloat) throws RemoteException;

    void setMaxZoomPreference(float paramFloat) throws RemoteException;

    void resetMinMaxZoomPreference() throws RemoteException;
}
