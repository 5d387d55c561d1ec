package app.prirator;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;

/**
 * The dialog's content comes from arguments read in t0. A zero resource ID or empty text leaves
 * that part out.
 */
public class AlertDialogFragment extends androidx.fragment.app.h_2 {

    private int titleRes;
    private int messageRes;
    private String messageText;
    private int positiveButtonRes;
    private int negativeButtonRes;
    private AlertDialogs.ResultListener listener;

    @Override
    public Dialog R1(Bundle savedInstanceState) {
        androidx.appcompat.app.c_2.a_2 builder
                = new androidx.appcompat.app.c_2.a_2(l());
        if (titleRes != 0) {
            builder.m(titleRes);
        }

        if (messageRes != 0) {
            builder.g(messageRes);
        }

        if (!TextUtils.isEmpty(messageText)) {
            builder.h(messageText);
        }
        // The positive button is always added, even when positiveButtonRes is 0.
        builder.k(positiveButtonRes, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int id) {
                // listener is refreshed from l() on each click when l() is a ResultListener.
                // Otherwise the value from an earlier click stays.
                if (l() instanceof AlertDialogs.ResultListener) {
                    listener = (AlertDialogs.ResultListener) l();
                }
                // Nothing is reported when there is no listener or W() returns null.
                if (listener != null && W() != null) {
                    listener.onPositiveClick(W());
                }
            }
        });
        // A negative button appears only when negativeButtonRes is non-zero.
        if (negativeButtonRes != 0) {
            builder.i(negativeButtonRes, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // User cancelled the dialog
                    if (l() instanceof AlertDialogs.ResultListener) {
                        listener = (AlertDialogs.ResultListener) l();
                    }
                    if (listener != null && W() != null) {
                        listener.onNegativeClick(W());
                    }
                }
            });
        }
        return builder.a();
    }

    @Override
    public void t0(Bundle savedInstanceState) {
        super.t0(savedInstanceState);
        if (p() != null) {
            // A 0 or null here drops the matching part of the dialog. The positive button is the
            // exception and is always added.
            titleRes = p().getInt("title");
            messageRes = p().getInt("message");
            messageText = p().getString("messageString");
            positiveButtonRes = p().getInt("positiveAction");
            negativeButtonRes = p().getInt("negativeAction");
        }
        W1(false);
    }

}
