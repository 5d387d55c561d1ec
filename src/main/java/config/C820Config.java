/*
 * Gives the thirteen ZXing formats that the C820 camera scanner decodes.
 */
package config;

import com.google.zxing.BarcodeFormat;

import java.util.Collection;
import java.util.EnumSet;

/** The SocketCam C820's decoder setup: the symbologies it reads. */
public final class C820Config {
    public static Collection<BarcodeFormat> load() {
        // EnumSet.of builds a new set on each call, so a caller may change its own set without
        // touching later loads.
        return EnumSet.of(BarcodeFormat.QR_CODE, BarcodeFormat.DATA_MATRIX, BarcodeFormat.PDF_417, BarcodeFormat.AZTEC,
                BarcodeFormat.CODE_128, BarcodeFormat.CODE_39, BarcodeFormat.CODE_93, BarcodeFormat.CODABAR, BarcodeFormat.ITF,
                BarcodeFormat.EAN_13, BarcodeFormat.EAN_8, BarcodeFormat.UPC_A, BarcodeFormat.UPC_E);
    }
}
