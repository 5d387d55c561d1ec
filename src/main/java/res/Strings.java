package res;

/** The app's strings that the SocketCam screens show. */
public final class Strings {
    public static final int c820Title = R.string.socketcam_c820_title, dialogTitle = R.string.socketcam_dialog_title,
            installMessage = R.string.socketcam_install_message, install = R.string.socketcam_install,
            upgradeMessage = R.string.socketcam_upgrade_message, upgrade = R.string.socketcam_upgrade, cancel = R.string.socketcam_cancel,
            c860Title = R.string.c860Title, activationErrorMessage = R.string.activationErrorMessage, contactUs = R.string.contactUs;
}
