/*
 * Scanning screen for the C820 camera type. onCreate reads the extras, builds the base views, sets
 * up the SocketCamC820View decoder for the device handle and hands that view to a
 * SocketCamCaptureManager. The activity forwards its pause, resume, save-state and destroy
 * callbacks to the manager. Each scan reported through scanListener flashes the overlay on the UI
 * thread. The popup menu offers an upgrade dialog, which sends a local broadcast and opens the
 * companion app's entitlement deep link. If that link cannot be opened, an install dialog appears
 * that leads to the store listing.
 */
package com.belvomex.capture.socketcam.view;

import res.R;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.PopupMenu;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import config.C820Config;

import model.DecoderSettings;

import scanning.SocketCamCaptureManager;

import sdk.SdkInfo;

import java.util.UUID;

public class SocketCamC820Activity extends ScanActivityBase
{
    private static final String TAG = SocketCamC820Activity.class.getSimpleName();

    SocketCamC820View barcodeView;
    /**
     * Both dialog references are kept so onDestroy can dismiss any dialog still showing. Each show
     * call replaces its reference.
     */
    AlertDialog errorDialog;
    AlertDialog upgradeDialog;

    /**
     * Created in onCreate. The null checks in the lifecycle methods cover calls that arrive before
     * it exists.
     */
    SocketCamCaptureManager scanner;

    SocketCamCaptureManager.ScanListener scanListener = new SocketCamCaptureManager.ScanListener()
    {
        @Override
        public void onScan()
        {
            // The view animation must run on the UI thread, so it is posted there whatever thread
            // onScan is called on.
            runOnUiThread(new Runnable()
            {
                @Override
                public void run()
                {
                    fadeInOverlay();
                }
            });
        }
    };

    private void openEntitlementPage()
    {
        try
        {
            String packageName = String.format("android:%s", getPackageName());
            // A fresh random id is made on each call, so every opening sends a different
            // deviceProviderId.
            String deviceProviderId = "hw:" + UUID.randomUUID().toString();
            String sdkToken = SdkInfo.getToken(this);
            String sdkVersion = SdkInfo.getVersion(this);

            // Builds a query of the form
            // appId=android:<package>&deviceProviderId=hw:<uuid>&sdkToken=<token>&sdkVersion=<version>.
            String uriParams = new StringBuffer().append("appId=").append(packageName)
                    .append("&deviceProviderId=").append(deviceProviderId)
                    .append("&sdkToken=").append(sdkToken)
                    .append("&sdkVersion=").append(sdkVersion).toString();
            Log.d(TAG, "Opening entitlement page for appId = " + packageName);
            Intent intent = new Intent("android.intent.action.VIEW");
            intent.setData(Uri.parse("sktcompanion://entitlements/c860?" + uriParams));
            // When the page opens, the activity finishes. Any exception while building or starting
            // the intent, such as no app handling the custom scheme, lands in the catch and shows
            // the install dialog instead.
            startActivity(intent);
            finish();
        }
        catch (Exception e)
        {
            showInstallDialog();
        }
    }

    /**
     * Opens the companion app on the market app listing
     */
    private void openMarketListing()
    {
        Uri uri = Uri.parse("market://details?id=" + "com.belvomex.companion");
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        // The store app is used when some activity resolves the market URI; otherwise the web
        // listing opens.
        if (getPackageManager().queryIntentActivities(goToMarket, PackageManager.MATCH_DEFAULT_ONLY).size() > 0)
        {
            startActivity(goToMarket);
        }
        else
        {
            Uri uri2 = Uri.parse("https://play.google.com/store/apps/details?id=" + "com.belvomex.companion");
            startActivity(new Intent(Intent.ACTION_VIEW, uri2));
        }
    }

    @Override
    protected void stopDecoding()
    {
        if (scanner != null)
        {
            scanner.stopDecoding();
        }
    }

    @Override
    protected String getTitleText()
    {
        return getString(R.string.socketcam_c820_title);
    }

    @Override
    protected DecoderSettings createDecoderSettings()
    {
        // Loads the C820 config and returns null. SocketCamC820View loads the same config again
        // when it sets up its decoder.
        C820Config.load();
        return null;
    }

    @Override
    protected void setTorch(boolean on)
    {
        if (on)
        {
            barcodeView.setTorchOn();
        }
        else
        {
            barcodeView.setTorchOff();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Must run before the scanner is built, because the scanner takes deviceHandle and
        // continuousMode from this call.
        readIntentExtras();

        setContentView(R.layout.socket_cam_c820);
        // The layout is set before initViews, because initViews looks up its views in this layout.
        initViews();

        barcodeView = (SocketCamC820View) findViewById(R.id.decoderView);
        barcodeView.setupDecoderForDeviceHandle(deviceHandle);

        // The saved state is handed to the manager so it can restore what onSaveInstanceState
        // stored through it.
        scanner = new SocketCamCaptureManager(this, savedInstanceState, barcodeView, deviceHandle, continuousMode, null);
        scanner.setScanListener(scanListener);
        // Starts with the torch off, matching the torchOn = false and flash_off icon that
        // initViews set.
        barcodeView.setTorchOff();

        // The menu button is hidden below Android 10 (API 29), so the upgrade, product and survey
        // entries are reachable only on API 29 and up.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q)
        {
            ((ImageButton) findViewById(R.id.menuButton)).setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        if (scanner != null)
        {
            scanner.onDestroy();
        }

        // Open dialogs are dismissed here so their windows do not outlive the destroyed activity.
        if (errorDialog != null)
        {
            errorDialog.dismiss();
        }

        if (upgradeDialog != null)
        {
            upgradeDialog.dismiss();
        }
    }

    public void onMenuButton(View v)
    {
        PopupMenu popup = new PopupMenu(this, v);
        MenuInflater inflater = popup.getMenuInflater();
        inflater.inflate(R.menu.socket_cam_menu, popup.getMenu());
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener()
        {
            @Override
            public boolean onMenuItemClick(MenuItem item)
            {
                int id = item.getItemId();
                if (id == R.id.menuUpgrade)
                {
                    showUpgradeDialog();
                }
                else if (id == R.id.menuProductPage)
                {
                    openProductPage();
                }
                else if (id == R.id.menuSurvey)
                {
                    openSurveyPage();
                }
                else
                {
                    Log.w(TAG, "Unknown menu item");
                }
                // Every item click returns true, marking the event as handled, including unknown
                // ids, which are only logged.
                return true;
            }
        });

        popup.show();
    }

    @Override
    protected void onPause()
    {
        super.onPause();
        if (scanner != null)
        {
            scanner.onPause();
        }
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        if (scanner != null)
        {
            scanner.onResume();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
        if (scanner != null)
        {
            scanner.onSaveInstanceState(outState);
        }
    }

    public void showInstallDialog()
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.socketcam_dialog_title);
        builder.setMessage(R.string.socketcam_install_message);
        builder.setPositiveButton(R.string.socketcam_install, new DialogInterface.OnClickListener()
        {
            public void onClick(DialogInterface dialog, int id)
            {
                openMarketListing();
                dialog.dismiss();
            }
        });
        builder.setNegativeButton(R.string.socketcam_cancel, new DialogInterface.OnClickListener()
        {
            public void onClick(DialogInterface dialog, int id)
            {
                dialog.dismiss();
            }
        });

        // Stored in errorDialog so onDestroy can dismiss it if it is still open.
        errorDialog = builder.create();
        errorDialog.show();
    }

    public void showUpgradeDialog()
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.socketcam_dialog_title);
        builder.setMessage(R.string.socketcam_upgrade_message);
        builder.setPositiveButton(R.string.socketcam_upgrade, new DialogInterface.OnClickListener()
        {
            public void onClick(DialogInterface dialog, int id)
            {
                // The local broadcast goes out before the entitlement page opens. In-process
                // listeners receive it even when opening fails and the install dialog appears
                // instead.
                LocalBroadcastManager.getInstance(SocketCamC820Activity.this)
                        .sendBroadcast(new Intent("com.belvomex.capture.android.ACTION_SOCKETCAM_UPGRADE_TIME"));
                openEntitlementPage();
                dialog.dismiss();
            }
        });
        builder.setNegativeButton(R.string.socketcam_cancel, new DialogInterface.OnClickListener()
        {
            public void onClick(DialogInterface dialog, int id)
            {
                dialog.dismiss();
            }
        });

        upgradeDialog = builder.create();
        upgradeDialog.show();

    }
}
