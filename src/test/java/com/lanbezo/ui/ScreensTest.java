package com.lanbezo.ui;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;

import com.lanbezo.jumppod.R;
import com.lanbezo.ui.routeActivity.RouteActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    @Test
    public void screensStartAndShowTheirLayouts() {
        check(LoginActivity.class, R.id.loginButton);
        check(GdrActivity.class, R.id.GdrList);
        check(RouteActivity.class, R.id.stopRecycler);
        check(NewCustomerActivity.class, R.id.email);
    }

    private static void check(Class<? extends Activity> screen, int viewId) {
        Activity activity = Robolectric.buildActivity(screen).setup().get();
        assertNotNull(screen.getSimpleName(), activity.findViewById(viewId));
    }
}
