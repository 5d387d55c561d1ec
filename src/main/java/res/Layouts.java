package res;

/** The app's layouts that the SocketCam screens show. */
public final class Layouts {
    public static final int socketCamC820 = R.layout.socket_cam_c820, socketCamC860 = R.layout.socketcam_c860;
}
