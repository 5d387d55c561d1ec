package overlay;

import android.content.Context;
import android.hardware.camera2.CameraDevice;
import android.view.TextureView;
import android.widget.FrameLayout;

import camera.Camera2Manager;

import com.honeywell.plugins.PluginManager;

/**
 * Puts the camera preview, a TextureView, into the decode component, and runs Camera2Manager on
 * it together with the plugins while the component is attached and its host keeps it active.
 */
public class OverlayManager {

    private static OverlayManager instance;
    private final Context context;
    private TextureView preview;
    private boolean active = true;
    private boolean running = false;

    private OverlayManager(Context context) {
        this.context = context;
    }

    public static OverlayManager getInstance(Context context) {
        if (instance == null) {
            instance = new OverlayManager(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * Each attach adds a new preview, so the views the parent adds after it lie on top. A camera
     * still running on the previous preview is closed first.
     */
    public void attach(FrameLayout parent, FrameLayout.LayoutParams layoutParams) {
        stop();
        preview = new TextureView(parent.getContext());
        parent.addView(preview, layoutParams);
        if (active) {
            start();
        }
    }

    public void setActive(Boolean active) {
        this.active = active;
        if (active) {
            start();
        } else {
            stop();
        }
    }

    /**
     * The next component attached starts active again.
     */
    public void detach() {
        stop();
        preview = null;
        active = true;
    }

    public void release() {
        detach();
    }

    /**
     * The user leaves the preview: the same as release.
     */
    public void close() {
        release();
    }

    private void start() {
        if (running || preview == null) {
            return;
        }
        running = true;
        Camera2Manager.getInstance(context).start(CameraDevice.TEMPLATE_PREVIEW, preview, false);
        PluginManager.startAll();
    }

    private void stop() {
        if (!running) {
            return;
        }
        running = false;
        PluginManager.stopAll();
        Camera2Manager.getInstance(context).closeCamera();
    }
}
