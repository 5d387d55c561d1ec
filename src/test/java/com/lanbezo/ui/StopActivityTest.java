package com.lanbezo.ui;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanbezo.tracklib.data.WindowTime;

import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StopActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final TextView text = new TextView(app);
    private final ImageView errorIcon = new ImageView(app);

    private static WindowTime time(long startSec, long endSec) {
        WindowTime time = new WindowTime();
        time.startSec = startSec;
        time.endSec = endSec;
        return time;
    }

    @Test
    public void windowTimesShowTheirErrorWhenMissedOrMissing() {
        // Inside: one span ends at the day's last second.
        StopActivity.evaluateWindowTimeList(app, List.of(time(0, 1), time(8 * 3600 + 30 * 60, 86399)), "All day", text, errorIcon);
        assertEquals("00:00 - 00:00, 08:30 - 23:59", text.getText().toString());
        assertEquals(View.VISIBLE, text.getVisibility());
        assertEquals(View.GONE, errorIcon.getVisibility());

        // Missed: every span has ended.
        StopActivity.evaluateWindowTimeList(app, List.of(time(0, 1)), "Midnight", text, errorIcon);
        assertEquals(View.VISIBLE, errorIcon.getVisibility());

        // None: the window's text, and the error.
        StopActivity.evaluateWindowTimeList(app, Collections.emptyList(), "Call ahead", text, errorIcon);
        assertEquals("Call ahead", text.getText().toString());
        assertEquals(View.VISIBLE, errorIcon.getVisibility());
    }
}
