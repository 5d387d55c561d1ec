package app.prirator;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;

/**
 * The dialog's content comes from arguments read in onCreate. A zero resource ID or empty text leaves
 * that part out.
 */
public class AlertDialogFragment extends androidx.fragment.app.DialogFragment {

    private int titleRes;
    private int messageRes;
    private String messageText;
    private int positiveButtonRes;
    private int negativeButtonRes;
    private AlertDialogs.ResultListener listener;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        androidx.appcompat.app.AlertDialog.Builder builder
                = new androidx.appcompat.app.AlertDialog.Builder(getActivity());
        if (titleRes != 0) {
            builder.setTitle(titleRes);
        }

        if (messageRes != 0) {
            builder.setMessage(messageRes);
        }

        if (!TextUtils.isEmpty(messageText)) {
            builder.setMessage(messageText);
        }
        // The positive button is always added, even when positiveButtonRes is 0.
        builder.setPositiveButton(positiveButtonRes, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int id) {
                // listener is refreshed from the activity on each click when it is a ResultListener.
                // Otherwise the value from an earlier click stays.
                if (getActivity() instanceof AlertDialogs.ResultListener) {
                    listener = (AlertDialogs.ResultListener) getActivity();
                }
                // Nothing is reported when there is no listener or no tag.
                if (listener != null && getTag() != null) {
                    listener.onPositiveClick(getTag());
                }
            }
        });
        // A negative button appears only when negativeButtonRes is non-zero.
        if (negativeButtonRes != 0) {
            builder.setNegativeButton(negativeButtonRes, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // User cancelled the dialog
                    if (getActivity() instanceof AlertDialogs.ResultListener) {
                        listener = (AlertDialogs.ResultListener) getActivity();
                    }
                    if (listener != null && getTag() != null) {
                        listener.onNegativeClick(getTag());
                    }
                }
            });
        }
        return builder.create();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // A 0 or null here drops the matching part of the dialog. The positive button is the
            // exception and is always added.
            titleRes = getArguments().getInt("title");
            messageRes = getArguments().getInt("message");
            messageText = getArguments().getString("messageString");
            positiveButtonRes = getArguments().getInt("positiveAction");
            negativeButtonRes = getArguments().getInt("negativeAction");
        }
        setCancelable(false);
    }

}
