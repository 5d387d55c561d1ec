package w3;

/** A sync or command with the tracking server failed. */
public class TrackException extends Exception {
    public TrackException(String message, Throwable cause) {
        super(message, cause);
    }
}
