package client;

/**
 * Hears the devices the capture service reports to a connected client.
 */
public interface CaptureListener {
    void onDeviceStateEvent(DeviceStateEvent event);

    void onStatusEvent(StatusEvent event);

    void onNotificationEvent(NotificationEvent event);

    void onDeviceManagerStateEvent(DeviceManagerStateEvent event);
}
