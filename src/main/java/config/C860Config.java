package config;

import barcode.SymbologyNames;

/** The SocketCam C860's decoder setup: the symbology ids it reads. */
public final class C860Config {
    public static int[] load() {
        return SymbologyNames.SUPPORTED_IDS.clone();
    }
}
