package w3;

/** The tracking server refused the session (401): the driver must sign in again. */
public class TrackAuthException extends TrackException {
    public TrackAuthException(String message, Throwable cause) {
        super(message, cause);
    }
}
