package app.prirator;

import android.content.Context;
import android.graphics.Paint;
import android.location.LocationManager;

import androidx.core.location.LocationManagerCompat;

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
}
