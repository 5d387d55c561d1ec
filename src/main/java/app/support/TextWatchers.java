/*
 * Builds a TextWatcher that keeps an editable field holding a non-negative integer: valid edits
 * notify a listener, invalid ones are rolled back to the last accepted text with a toast.
 */
package app.support;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.Toast;

import kotlin.jvm.functions.Function0;

public abstract class TextWatchers {

    public static final TextWatcher createNumericWatcher(Context context, String message, Function0 listener) {

        // Last accepted value, restored when the input is not a non-negative integer.
        final String[] prev = {"0"};

        return new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Empty text is allowed and leaves prev unchanged, so a cleared field stays empty.
                if (s.toString().length() == 0)
                    return;

                if (TextUtils.getTrimmedLength(s.toString()) == 0) {

                    // Whitespace-only input is cleared; the replace triggers afterTextChanged
                    // again, which then takes the empty-text return.
                    s.replace(0, s.length(), "");

                }
                else {

                    try {

                        int quantity = Integer.parseInt(s.toString());
                        // parseInt accepts a leading minus sign, so negatives join unparsable or
                        // overflowing text in the rollback; e.g. "-3" restores the previous value.
                        if (quantity < 0) {
                            throw new NumberFormatException();
                        }

                        listener.invoke();

                        prev[0] = s.toString();

                    } catch (NumberFormatException nfe) {

                        // Replacing with prev re-enters this method with text that parses, so the
                        // listener fires again for the restored value.
                        s.replace(0, s.length(), prev[0]);
                        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();

                    }

                }

            }

        };

    }

}
