package com.lanbezo.tracklib.utils;

import capture.message.CaptureError;
import client.ConnectionState;

/**
 * Callbacks from the Socket Mobile Capture client: errors with their connection state, device
 * readiness, and each decoded barcode as a string.
 */
public interface CaptureAPI {
    /**
     * Get notified when a CaptureError occur
     * @param error  The CaptureError that occurred
     * @param connectionState The ConnectionState at the time the CaptureError occcurred
     */
    void onCaptureAPIError(CaptureError error, ConnectionState connectionState );

    /**
     * Get notified thru this callback when the device is ready
     */
    void onDeviceReady();

    /**
     * A Barcode successfully scanned from the Module
     * @param data
     */
    void onCaptureAPIData(String data);
}
