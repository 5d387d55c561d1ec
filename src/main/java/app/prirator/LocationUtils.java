package app.prirator;

import android.content.Context;
import android.graphics.Paint;
import android.location.LocationManager;
import android.os.Environment;

import androidx.core.location.LocationManagerCompat;

import java.io.File;

public abstract class LocationUtils {

    /**
     * Whether the device's location setting is on, whatever the app's own permissions.
     */
    public static boolean isLocationEnabled(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return manager != null && LocationManagerCompat.isLocationEnabled(manager);
    }

    /**
     * The text size, in pixels, at which text drawn with paint just fills width pixels.
     */
    public static float fitTextSize(Paint paint, int width, String text) {
        float textWidth = paint.measureText(text);
        if (textWidth == 0) {
            return paint.getTextSize();
        }
        return paint.getTextSize() * width / textWidth;
    }

    /** The file of this name among the app's pictures (a folder the FileProvider shares). */
    public static File getImageFile(Context context, String name) {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        return new File(dir, name);
    }
}
