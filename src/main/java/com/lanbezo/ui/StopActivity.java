package com.lanbezo.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.lanbezo.jumppod.databinding.StopActivityBinding;
import com.lanbezo.tracklib.data.WindowTime;

import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Stop screen: name, address, window and deliveries of one stop. For now it only shows its layout.
 */
public class StopActivity extends AppCompatActivity {

    private StopActivityBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = StopActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    /**
     * Shows the window's times (or, without times, its display text) and the error icon when the
     * stop has no window time or every one has ended by now.
     */
    public static void evaluateWindowTimeList(Context context, List<WindowTime> windowTimeList, String windowDisplay,
                                              TextView windowTextView, ImageView errorIcon) {
        Calendar now = Calendar.getInstance();
        long nowSec = now.get(Calendar.HOUR_OF_DAY) * 3600L + now.get(Calendar.MINUTE) * 60L + now.get(Calendar.SECOND);

        StringBuilder text = new StringBuilder();
        boolean missed = true;
        for (WindowTime time : windowTimeList) {
            if (text.length() > 0) {
                text.append(", ");
            }
            text.append(clock(time.startSec)).append(" - ").append(clock(time.endSec));
            missed &= time.endSec < nowSec;
        }
        windowTextView.setText(text.length() > 0 ? text : windowDisplay);
        windowTextView.setVisibility(View.VISIBLE);
        errorIcon.setVisibility(missed ? View.VISIBLE : View.GONE);
    }

    /** Seconds of the day as HH:mm. */
    private static String clock(long seconds) {
        return String.format(Locale.US, "%02d:%02d", seconds / 3600, seconds % 3600 / 60);
    }
}
