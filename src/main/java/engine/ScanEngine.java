package engine;

import android.content.Context;

import barcode.RequestConfigurator;
import camera.Camera2Manager;

/**
 * The camera side of ScannerManager: the torch, the request configurator and the running state,
 * all kept by the one Camera2Manager.
 */
public class ScanEngine {

    private static ScanEngine instance;
    private final Camera2Manager camera;

    private ScanEngine(Context context) {
        camera = Camera2Manager.getInstance(context);
    }

    public static ScanEngine getInstance(Context context) {
        if (instance == null) {
            instance = new ScanEngine(context);
        }
        return instance;
    }

    public boolean isRunning() {
        return camera.isCameraOpened();
    }

    public void setRequestConfigurator(RequestConfigurator requestConfigurator) {
        camera.setRequestConfigurator(requestConfigurator);
    }

    public void setTorch(boolean on) {
        camera.setFlash(on);
    }

    public Camera2Manager getCamera() {
        return camera;
    }

    public void stopDecoding() {
        camera.stopCaptures();
    }
}
