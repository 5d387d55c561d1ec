package results;

import android.content.Context;

import barcode.ScanResult;

import com.honeywell.plugins.PluginView;
import com.honeywell.plugins.ResultListener;

import java.util.ArrayList;

/**
 * The plugin that ScannerManager enables while it has result listeners: each result the decoder
 * dispatches is handed to every listener.
 */
public class ResultManager extends PluginView {

    public ResultManager(Context context) {
        super(context);
    }

    @Override
    protected void onResults(ScanResult[] results) {
        // A copy, so a listener may remove itself while being told.
        for (ResultListener listener : new ArrayList<>(getResultListeners())) {
            listener.onDecoded(results);
        }
    }
}
