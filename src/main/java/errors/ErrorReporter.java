package errors;

import android.app.Activity;
import android.app.AlertDialog;

/** Shows an error message to the user in a dialog that only closes. */
public final class ErrorReporter {
    private ErrorReporter() {
    }

    public static void showError(String message, Activity activity) {
        new AlertDialog.Builder(activity)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
