/*
 * Shared CameraListener that ignores camera events: each callback forwards itself to the matching
 * helper method, which does nothing.
 */
package app.maps;

final class NoOpCameraListener implements CameraListener {

    /**
     * Single instance; the private constructor stops any other from being made.
     */
    public static final NoOpCameraListener INSTANCE = new NoOpCameraListener();

    private NoOpCameraListener() {
    }

    @Override
    public void onCameraMoveStarted() {
        // helper with default no-op
        CameraListener.CameraListenerHelper.dispatchMoveStarted(this);
    }

    @Override
    public void onCameraMove() {
        // helper with default no-op
        CameraListener.CameraListenerHelper.dispatchMove(this);
    }

    @Override
    public void onCameraIdle() {
        // helper with default no-op
        CameraListener.CameraListenerHelper.dispatchIdle(this);
    }
}
