package res;

/** The app's menus that the SocketCam screens show. */
public final class Menus {
    public static final int socketCamMenu = R.menu.socket_cam_menu;
}
