package results;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import barcode.Quadrangle;
import barcode.ScanResult;
import barcode.ScannerManager;

import com.belvomex.capture.socketcam.view.FormatControlLogic;
import com.honeywell.plugins.PluginManager;
import com.honeywell.plugins.ResultListener;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResultManagerTest {
    @Test
    public void decodedResultReachesTheListenerAndItsReceiver() {
        Context context = RuntimeEnvironment.getApplication();
        final List<Intent> received = new ArrayList<>();
        LocalBroadcastManager.getInstance(context).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                received.add(intent);
            }
        }, new IntentFilter(FormatControlLogic.ACTION_DECODED_DATA));
        final int[] calls = {0};
        // Passes the first result on as SocketCamC860Activity.onDecoded does.
        ResultListener listener = results -> {
            calls[0]++;
            FormatControlLogic.decode(context, 2, results[0].getRawData(), results[0].getSequence());
        };
        byte[] code = "4006381333931".getBytes();
        ScanResult[] results = {new ScanResult(code, code.length, "EAN-13", 0, new Quadrangle(new int[8], 4, 4),
                new long[] {13, 0, 0, 0, 0, 0, 0})};

        ScannerManager scanner = ScannerManager.getInstance(context);
        scanner.addResultListener(listener);
        PluginManager.startAll();
        ResultHandler.handleResults(results, new byte[16], 4, 4);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, calls[0]);
        assertEquals(1, received.size());
        assertArrayEquals(code, received.get(0).getByteArrayExtra("EXTRA_DECODED_DATA"));
        assertEquals(2, received.get(0).getIntExtra("EXTRA_DEVICE_HANDLE", 0));
        assertEquals(13, received.get(0).getLongExtra("EXTRA_SYMBOLOGY_ID", 0));

        // With its last listener gone the result plugin is off: results reach no one.
        scanner.removeResultListener(listener);
        ResultHandler.handleResults(results, new byte[16], 4, 4);
        PluginManager.stopAll();
        assertEquals(1, calls[0]);
    }
}
