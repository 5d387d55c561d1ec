/*
 * Reads the app's package name and manifest meta-data once, at construction, through the
 * application context, and serves string values with a caller-supplied default.
 */
package app.capture;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

class MetaDataReader {

    private final String packageName;
    private final Bundle metaData;

    MetaDataReader(Context context) {
        context = context.getApplicationContext();
        packageName = context.getPackageName();

        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(packageName, PackageManager.GET_META_DATA);
            metaData = info.metaData;
        } catch (PackageManager.NameNotFoundException e) {
            // The lookup is for the app's own package; the checked exception is rethrown
            // unchecked, so construction fails.
            throw new RuntimeException(e);
        }
    }

    String getPackageName() {
        return packageName;
    }

    String getMetaDataString(String key, String defaultValue) {
        // metaData is null when the manifest declares no meta-data, so the default is returned.
        if (metaData != null) {
            return metaData.getString(key, defaultValue);
        }
        return defaultValue;
    }
}
