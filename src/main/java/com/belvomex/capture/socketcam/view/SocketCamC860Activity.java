/*
 * Scanning screen for the C860 camera type, decoding through the shared ScannerManager instance.
 * readIntentExtras reads the activation id from manifest meta-data, activates the decoder and
 * configures the manager. onStart and onStop add and remove this activity as the result listener,
 * so results arrive only while the screen is visible. onDecoded shows the overlay, beeps and
 * passes the first result's raw bytes and symbology to FormatControlLogic. In continuous mode, a
 * result whose bytes equal the previous one is skipped. A failed activation shows a dialog whose
 * buttons both finish the activity.
 */
package com.belvomex.capture.socketcam.view;

import res.R;

import activation.ActivationResult;
import activation.Activator;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.hardware.camera2.CaptureRequest;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;

import com.honeywell.barcode.HSMDecodeComponent;

import barcode.RequestConfigurator;
import barcode.ScanResult;
import barcode.ScannerManager;

import config.C860Config;

import com.honeywell.plugins.ResultListener;

import logging.Logger2;

import model.DecoderSettings;

import java.util.Arrays;

public class SocketCamC860Activity extends ScanActivityBase implements ResultListener
{
    private static final String TAG = SocketCamC860Activity.class.getSimpleName();

    private ScannerManager decoder;
    private HSMDecodeComponent decodeView;

    public String activationId;

    @Override
    public void onDecoded(ScanResult[] result)
    {
        Log.d(TAG, "Decoded -- Result : " + result.length);
        // Expects at least one result; only result[0] is decoded, and any further entries show up
        // only in the logged count.
        Log.d(TAG, "Decoded -- Symbology : " + result[0].getSymbologyId() + " - " + result[0].getText());

        byte[] data = result[0].getRawData();

        if (continuousMode)
        {
            // In continuous mode, a result whose bytes equal the previous one is dropped, so
            // holding the camera on one code reports it once. For example, the sequence A, A, B, A
            // reports A, B, A.
            if (Arrays.equals(data, lastBarcodeData))
            {
                lastBarcodeData = data;
                return;
            }
            lastBarcodeData = data;

            fadeInOverlay();
            playBeep();

            FormatControlLogic.decode(this, deviceHandle, result[0].getRawData(), result[0].getSymbologyId());
        }
        else
        {
            fadeInOverlay();
            playBeep();

            FormatControlLogic.decode(this, deviceHandle, result[0].getRawData(), result[0].getSymbologyId());
        }
    }

    @Override
    protected void stopDecoding()
    {
        // decoder is set in readIntentExtras, which onCreate calls before initViews wires the
        // close button to this method.
        decoder.stopDecoding();
    }

    @Override
    protected String getTitleText()
    {
        return getString(R.string.c860Title);
    }

    @Override
    protected DecoderSettings createDecoderSettings()
    {
        C860Config.load();
        return null;
    }

    @Override
    protected void setTorch(boolean on)
    {
        if (decoder != null)
        {
            decoder.setTorch(on);
        }
    }

    @Override
    protected void readIntentExtras()
    {
        super.readIntentExtras();

        try
        {
            //Activation id, which is initialized in the AndroidManifest file
            PackageManager pm = getApplicationContext().getPackageManager();
            ApplicationInfo ai = pm.getApplicationInfo(getApplicationContext().getPackageName(), PackageManager.GET_META_DATA);
            Bundle aBundle = ai.metaData;
            // Reads the SWIFT_DECODER_ACTIVATION_ID entry from this app's manifest meta-data. If
            // the lookup fails, activationId stays null and String.valueOf passes the text "null"
            // to activate.
            activationId = (String) aBundle.get("SWIFT_DECODER_ACTIVATION_ID");
        }
        catch (PackageManager.NameNotFoundException e)
        {
            Log.e(TAG, "Unable to get entitlementID");
            showActivationError();
        }

        ActivationResult activationStatus =
                Activator.activate(this, String.valueOf(activationId));
        // A non-SUCCESS result shows the error dialog, but setup below still continues; only the
        // dialog's buttons end the activity.
        if (activationStatus != ActivationResult.SUCCESS)
        {
            Log.e(TAG, "Activation failed");
            showActivationError();
        }

        decoder = ScannerManager.getInstance(getApplicationContext());
        decoder.setRequestConfigurator(new RequestConfigurator()
        {
            @Override
            public void configure(CaptureRequest.Builder builder)
            {
                // no extra request configuration
            }
        });

        decoder.getEngine().getCamera();
    }

    public void showActivationError()
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.c860Title);
        builder.setMessage(R.string.activationErrorMessage);
        builder.setPositiveButton(R.string.contactUs, new DialogInterface.OnClickListener()
        {
            public void onClick(DialogInterface dialog, int which)
            {
                Uri uri = Uri.parse("https://www.belvomex.com/about-us/contact-us");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
                dialog.dismiss();
                // Both buttons finish the activity, so the screen cannot be used after an
                // activation error.
                finish();
            }
        });
        builder.setNegativeButton(R.string.socketcam_cancel, new DialogInterface.OnClickListener()
        {
            public void onClick(DialogInterface dialog, int id)
            {
                dialog.dismiss();
                finish();
            }
        });
        AlertDialog alertdialog = builder.create();
        alertdialog.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Runs before setContentView, so activation and the decoder exist before initViews hooks
        // up the close and flash buttons that use them.
        readIntentExtras();

        setContentView(R.layout.socketcam_c860);
        initViews();

        decodeView = (HSMDecodeComponent) findViewById(R.id.decoderView);

        ImageButton menuButton = (ImageButton) findViewById(R.id.menuButton);
        // This screen always hides the menu button.
        menuButton.setVisibility(View.GONE);
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();

        try
        {
            // Shuts down logging and clears the configurator. The anonymous RequestConfigurator
            // holds a reference to this activity, and clearing it leaves the shared ScannerManager
            // holding no callback into the destroyed instance.
            Logger2.shutdown();
            //clear Request configurator
            decoder.setRequestConfigurator(null);
            try
            {
                finish();
            }
            catch (Exception e)
            {
                Log.e(TAG, "Exception while finishing activity");
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

    }

    @Override
    protected void onStart()
    {
        super.onStart();
        // Paired with the removal in onStop, so this activity is registered only between start and
        // stop.
        decoder.addResultListener(this);
    }

    @Override
    protected void onStop()
    {
        super.onStop();
        decoder.removeResultListener(this);
    }

    /**
     * Holds the bytes of the last result handled in continuous mode. It starts as null, so the
     * first scan is always reported.
     */
    byte[] lastBarcodeData = null;

}
