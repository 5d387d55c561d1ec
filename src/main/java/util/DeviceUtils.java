package util;

import android.content.Context;
import android.provider.Settings;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

public final class DeviceUtils {

    private DeviceUtils() {
    }

    /**
     * The device's ANDROID_ID, ended by a zero byte like the other strings the decoder's
     * activation reads.
     */
    public static byte[] getDeviceId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        byte[] bytes = (id == null ? "" : id).getBytes(StandardCharsets.UTF_8);
        return Arrays.copyOf(bytes, bytes.length + 1);
    }
}
