package com.lanbezo.ui;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SmokeTest {
    @Test
    public void starts() {
        assertEquals("Proof of Delivery", RuntimeEnvironment.getApplication().getString(com.lanbezo.jumppod.R.string.app_name));
    }
}
