package res;

/** The app's drawables that the SocketCam screens show. */
public final class Drawables {
    public static final int flashOn = R.drawable.flash_on, flashOff = R.drawable.flash_off;
}
