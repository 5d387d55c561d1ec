package client;

/**
 * A status the capture service reports for the client. The service stand-in reports none.
 */
public final class StatusEvent {
}
