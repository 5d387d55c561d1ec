package activation;

import android.content.Context;

import com.honeywell.barcode.DecodeManager;

/**
 * Activates the decoder with the app's activation id. The licence check is the decoder's own,
 * and 1 is its answer for an activated decoder.
 */
public final class Activator {

    private Activator() {
    }

    public static ActivationResult activate(Context context, String activationId) {
        int result = DecodeManager.getInstance(context.getApplicationContext()).activate(activationId);
        return result == 1 ? ActivationResult.SUCCESS : ActivationResult.FAILED;
    }
}
