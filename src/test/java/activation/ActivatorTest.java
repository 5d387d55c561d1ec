package activation;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.honeywell.barcode.DecodeManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ActivatorTest {
    @Test
    public void activationFailsOnTheNativeStandIn() {
        Context context = RuntimeEnvironment.getApplication();
        DecodeManager decoder = DecodeManager.getInstance(context);
        // The native library is loaded: a property set on it reads back.
        decoder.SetProperty(42, 7);
        assertEquals(7, decoder.GetProperty(42));

        assertEquals(ActivationResult.FAILED, Activator.activate(context, ""));
        // Behind the failed activation nothing decodes.
        assertEquals(0, decoder.decodeBarcodes(new byte[16], 4, 4, 4).length);
    }
}
