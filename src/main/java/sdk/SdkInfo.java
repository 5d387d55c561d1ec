package sdk;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/** What the entitlement page is told about the capture SDK in this app. */
public final class SdkInfo {
    /** The app key from the manifest meta-data, as CaptureSdk reads it; empty when there is none. */
    public static String getToken(Context context) throws PackageManager.NameNotFoundException {
        ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
        return info.metaData == null ? "" : info.metaData.getString("com.belvomex.capture.APP_KEY", "");
    }

    /** The SDK is built into the app, so its version is the app's version name. */
    public static String getVersion(Context context) throws PackageManager.NameNotFoundException {
        return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
    }
}
