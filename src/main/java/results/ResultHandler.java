package results;

import barcode.ScanResult;

import com.honeywell.plugins.PluginManager;

/**
 * Takes the results of a frame decoded upright: the plugins get that frame, then the results.
 */
public final class ResultHandler {

    private ResultHandler() {
    }

    public static void handleResults(ScanResult[] results, byte[] data, int width, int height) {
        PluginManager.dispatchFrame(data, width, height);
        PluginManager.dispatchResults(results);
    }
}
