package barcode;

import android.content.Context;

public final class ResourceUtils {

    private ResourceUtils() {
    }

    /**
     * The id of the app's resource of that type and name, or 0 when it has none.
     */
    public static int getIdentifier(Context context, String type, String name) {
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }
}
