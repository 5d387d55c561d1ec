package res;

/** The app's view and menu item ids that the SocketCam screens read. */
public final class Ids {
    public static final int decoderView = R.id.decoderView, menuButton = R.id.menuButton, menuUpgrade = R.id.menuUpgrade,
            menuProductPage = R.id.menuProductPage, menuSurvey = R.id.menuSurvey, overlayLayout = R.id.overlayLayout,
            overlayView = R.id.overlayView, titleText = R.id.titleText, flashButton = R.id.flashButton, closeButton = R.id.closeButton;
}
