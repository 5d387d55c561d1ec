package scanning;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.belvomex.capture.socketcam.view.FormatControlLogic;
import com.google.zxing.ResultPoint;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.CaptureManager;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * The library's CaptureManager for a SocketCam screen: each code the view decodes goes to the
 * capture service as the SocketCam device's (deviceHandle) decoded data, by the local broadcast
 * the capture client takes it from (symbology id: the ZXing format's ordinal). In continuous mode it
 * keeps decoding and skips a code equal to the one before it; otherwise it finishes after one.
 */
public class SocketCamCaptureManager extends CaptureManager implements BarcodeCallback {
    public interface ScanListener {
        void onScan();
    }

    private final Activity activity;
    private final DecoratedBarcodeView barcodeView;
    private final int deviceHandle;
    private final boolean continuousMode;
    private ScanListener scanListener;
    private String lastCode;

    /** options: the library's scan intent extras, if any. */
    public SocketCamCaptureManager(Activity activity, Bundle savedInstanceState, DecoratedBarcodeView barcodeView,
                                   int deviceHandle, boolean continuousMode, Intent options) {
        super(activity, barcodeView);
        this.activity = activity;
        this.barcodeView = barcodeView;
        this.deviceHandle = deviceHandle;
        this.continuousMode = continuousMode;
        initializeFromIntent(options, savedInstanceState);
        if (continuousMode) barcodeView.decodeContinuous(this);
        else barcodeView.decodeSingle(this);
    }

    public void setScanListener(ScanListener scanListener) {
        this.scanListener = scanListener;
    }

    public void stopDecoding() {
        barcodeView.getBarcodeView().stopDecoding();
    }

    @Override
    public void barcodeResult(BarcodeResult result) {
        if (continuousMode && result.getText().equals(lastCode)) return;
        lastCode = result.getText();
        FormatControlLogic.decode(activity, deviceHandle, result.getText().getBytes(StandardCharsets.UTF_8),
                (long) result.getBarcodeFormat().ordinal());
        if (scanListener != null) scanListener.onScan();
        if (!continuousMode) closeAndFinish();
    }

    @Override
    public void possibleResultPoints(List<ResultPoint> resultPoints) {
    }
}
