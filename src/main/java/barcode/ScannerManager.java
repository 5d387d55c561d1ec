/*
 * Exposes one shared scanner object that wires together the scan engine, the decode manager and a
 * result manager, all built from the application context in the constructor. Result listeners are
 * kept by the result manager. The result manager is itself registered as a plugin view when the
 * first listener arrives and unregistered when the last one leaves. Plugin registration also
 * switches continuous decoding and bound correction according to the plugin type. Nearly every
 * public method logs entry, then catches, logs and swallows any exception, so failures show up
 * only in the log.
 */
package barcode;

import android.content.Context;
import android.content.Intent;

import camera.Camera2Manager;
import com.honeywell.barcode.DecodeManager;
import com.honeywell.camera.HSMCameraPreview;
import com.honeywell.plugins.PluginManager;
import com.honeywell.plugins.PluginView;
import com.honeywell.plugins.ResultListener;
import engine.ScanEngine;
import logging.Logger2;
import results.ResultManager;

public class ScannerManager {

    private static ScannerManager instance = null;
    private Context context = null;
    private Context appContext = null;

    private ScanEngine engine = null;
    private Long sessionId = 0L;
    private Intent previewIntent = null;
    private ResultManager resultManager = null;

    /**
     * If any step throws, the later steps are skipped and their fields stay null. Later methods
     * then either fail inside their own catch blocks or skip the work on their null checks.
     */
    private ScannerManager(Context _context) {
        Logger2.logEntry();

        try
        {
            this.context = _context;
            this.appContext = _context.getApplicationContext();
            previewIntent = new Intent(this.context, HSMCameraPreview.class);
            engine = ScanEngine.getInstance(appContext);
            DecodeManager.getInstance(appContext);
            if (resultManager == null)
            {
                resultManager = new ResultManager(appContext);
            }
        }
        catch (Exception e)
        {
            Logger2.logException(e);
        }
    }

    /**
     * The first call fixes the context. Later calls return the existing instance and ignore their
     * argument.
     */
    public static ScannerManager getInstance(Context context) {
        if (instance == null) {
            instance = new ScannerManager(context);
        }
        return instance;
    }

    public boolean isRunning() {
        boolean result = false;

        try
        {
            Logger2.logEntry();

            // A null engine reports not running instead of throwing.
            result = engine != null && engine.isRunning();
        }
        catch (Exception e)
        {
            Logger2.logException(e);
        }

        return result;
    }

    public void addResultListener(ResultListener el) {
        try
        {
            Logger2.logEntry();

            // The emptiness check comes before the add, so the plugin is registered only when
            // going from zero listeners to one.
            if (resultManager.getResultListeners().size() == 0)
            {
                enablePlugin(resultManager);
            }
            resultManager.addResultListener(el);
        }
        catch (Exception e)
        {
            Logger2.logException(e);
        }
    }

    public void setRequestConfigurator(RequestConfigurator requestConfigurator)
    {
        // Unlike its neighbours, this method has no null check or catch, so a null engine or an
        // engine exception reaches the caller.
        engine.setRequestConfigurator(requestConfigurator);
    }

    public void enablePlugin(PluginView view) {
        try
        {
            Logger2.logEntry();

            // AR turns continuous decoding on, and every other type turns it off. AR_STOCK also sets
            // bound correction to 1.
            if (view.getPlugInType() == PluginView.PluginType.AR_STOCK)
            {
                DecodeManager.getInstance(appContext).SetBoundCorrection(1);
            }
            if (view.getPlugInType() == PluginView.PluginType.AR)
            {
                Camera2Manager.getInstance(appContext).setContinuousDecode(true);
            }
            if (view.getPlugInType() != PluginView.PluginType.AR)
            {
                Camera2Manager.getInstance(appContext).setContinuousDecode(false);
            }
            // The catch also covers the settings above, so an exception there skips this
            // registration.
            PluginManager.addPluginView(view);
        }
        catch (Exception e)
        {
            Logger2.logException(e);
        }
    }

    public void setTorch(boolean mode) {
        try
        {
            Logger2.logEntry();

            if (this.engine != null) {
                this.engine.setTorch(mode);
            }
        }
        catch (Exception e)
        {
            Logger2.logException(e);
        }
    }

    public void removeResultListener(ResultListener el) {
        try
        {
            Logger2.logEntry();

            resultManager.removeResultListener(el);

            // Checked after removal, so the plugin is unregistered once the last listener is gone.
            if (resultManager.getResultListeners().size() == 0)
            {
                disablePlugin(resultManager);
            }
        }
        catch (Exception e)
        {
            Logger2.logException(e);
        }
    }

    public void disablePlugin(PluginView view) {
        try
        {
            Logger2.logEntry();

            // Only bound correction is undone here. The continuous-decode setting made by
            // enablePlugin is left as it was.
            if (view.getPlugInType() == PluginView.PluginType.AR_STOCK)
            {
                DecodeManager.getInstance(appContext).SetBoundCorrection(0);
            }
            PluginManager.removePluginView(view);
        }
        catch (Exception e)
        {
            Logger2.logException(e);
        }
    }

    /**
     * The engine holds the request configurator and the camera it applies to.
     */
    public ScanEngine getEngine() {
        return engine;
    }

    public void stopDecoding() {
        try
        {
            Logger2.logEntry();

            if (this.engine != null) {
                this.engine.stopDecoding();
            }
        }
        catch (Exception e)
        {
            Logger2.logException(e);
        }
    }

}
