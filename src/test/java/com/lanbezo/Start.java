package com.lanbezo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.lanbezo.ui.LauncherActivity;

import java.io.File;
import java.io.FileOutputStream;

import stubs.TrackServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The README's start command (mvn -q test -Dtest=Start): runs the app as Android would, the
 * Application, then LauncherActivity, then each activity that a started intent names, prints the
 * screens it opened and saves a PNG of the last one to target/screen.png. The tracking server
 * stand-in runs beside it; its address is what a user types as the server at sign-in.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    @Test
    public void start() throws Exception {
        TrackServer server = TrackServer.start(0, TrackServer.DATA);
        System.out.println("tracking server stand-in at " + server.baseUrl());
        Activity activity = open(new Intent(RuntimeEnvironment.getApplication(), LauncherActivity.class));
        Intent next;
        for (int i = 0; i < 20 && (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; i++) {
            if (next.getComponent() != null) {
                activity = open(next);
            }
        }
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("saved " + png.getAbsolutePath());
        server.stop();
    }

    private static Activity open(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        System.out.println("opened " + type.getName());
        return activity;
    }
}
