package app.prirator;

/** What AlertDialogFragment reports to its activity. */
public final class AlertDialogs {
    private AlertDialogs() {
    }

    /** Told which button closed the dialog with the given tag. */
    public interface ResultListener {
        void onPositiveClick(String tag);

        void onNegativeClick(String tag);
    }
}
