package client;

/**
 * A notification the capture service sends the client. The service stand-in sends none.
 */
public final class NotificationEvent {
}
