package app.prirator;

import android.content.Context;
import android.os.Environment;

import java.io.File;

public abstract class LocationUtils {

    /** The file of this name among the app's pictures (a folder the FileProvider shares). */
    public static File getImageFile(Context context, String name) {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        return new File(dir, name);
    }
}
