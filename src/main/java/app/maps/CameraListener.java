/*
 * Receives camera-movement callbacks for start, ongoing move and idle. The nested helper offers
 * one static do-nothing method per stage, which an implementation can forward to.
 */
package app.maps;

public interface CameraListener {

    void onCameraMoveStarted();

    void onCameraMove();

    void onCameraIdle();

    abstract class CameraListenerHelper {
        public static void dispatchMoveStarted(
                CameraListener $this) {
            // default no-op
        }

        public static void dispatchMove(
                CameraListener $this) {
            // default no-op
        }

        public static void dispatchIdle(
                CameraListener $this) {
            // default no-op
        }
    }
}
