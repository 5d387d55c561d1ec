package com.lanbezo;

import android.app.Application;

import com.lanbezo.tracklib.db.TrackPreferences;

import app.capture.CaptureSdk;
import model.ScannerType;

/** The app's start: builds the Socket Mobile capture client when that scanner is set. */
public class PodApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        if (new TrackPreferences(this).getScanner() == ScannerType.SOCKET_MOBILE) {
            CaptureSdk.builder(this).build();
        }
    }
}
