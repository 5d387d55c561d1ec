/*
 * Lets a caller adjust a camera2 CaptureRequest.Builder through one callback.
 */
package barcode;

import android.hardware.camera2.CaptureRequest;

public interface RequestConfigurator {
    void configure(CaptureRequest.Builder builder);
}
