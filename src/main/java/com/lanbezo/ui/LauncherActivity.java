/*
 * Routes the user from app launch to the right screen, chosen from the saved login, agreement and
 * in-progress work state. Before routing, onCreate installs the security provider when Play
 * services are available and starts an asynchronous check for an app update. onResume checks again
 * and resumes an immediate update that was already started. The overridden finish, which most
 * branches call, asks for notification permission at most once per process on Android 13 and
 * later.
 */
package com.lanbezo.ui;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Build;
import android.os.Bundle;
import android.view.Window;

import com.lanbezo.tracklib.data.Route;
import com.lanbezo.tracklib.db.TrackPreferences;
import com.lanbezo.tracklib.repository.StopRepository;
import com.lanbezo.ui.routeActivity.RouteActivity;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;

import routes.RouteData;

import com.google.android.gms.security.ProviderInstaller;

import logging.Logger2;

import app.support.PermissionUtils;

import com.google.android.play.core.splitcompat.SplitCompat;

public class LauncherActivity extends Activity {
    private AppUpdateManager appUpdateManager;
    /**
     * Static, so it stays true for the life of the process, and later launches do not prompt
     * again.
     */
    public static boolean notificationPermissionRequested = false;

    private void checkForUpdate() {
        // The query is asynchronous, so onCreate keeps routing while it runs, and the listeners
        // fire afterwards. A failure is only logged and does not block startup.
        appUpdateManager.getAppUpdateInfo().addOnSuccessListener(result -> startUpdateIfAvailable(result)).addOnFailureListener(e -> logException(e));
    }

    private void openGdrActivity() {
        startActivity(new Intent(this, GdrActivity.class));
        finish();
    }

    private void openRouteActivity() {
        Intent intent = new Intent(this, RouteActivity.class);
        // No finish call is needed here: NEW_TASK together with CLEAR_TASK removes the existing
        // task, including this launcher, and makes the route screen its new root.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    /**
     * Starts an immediate update only when one is available and the immediate type is allowed.
     * Results arrive with request code 123.
     */
    private void startUpdateIfAvailable(AppUpdateInfo result) {
        if (result.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE)
        {
            if (result.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE))
            {
                try {
                    appUpdateManager.startUpdateFlowForResult(result, AppUpdateType.IMMEDIATE, this, 123);
                } catch (IntentSender.SendIntentException e) {
                    Logger2.tag("LauncherActivity").error(e, "Exception");
                }
            }
        }
    }

    private static void logException(Exception e) {
        // Only the localized message is carried into a new exception, so the original stack trace
        // and type are not logged.
        Logger2.tag("LauncherActivity").error(
                new Exception(e.getLocalizedMessage()), "Exception");
    }

    /**
     * Unlike the available-update path, this does not check whether the immediate type is allowed
     * before starting.
     */
    private void resumeUpdateInProgress(AppUpdateInfo result) {
        // Called on every resume, so the update screen reappears if the user left it while the
        // update was still running.
        if (result.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS)
        {
            try {
                appUpdateManager.startUpdateFlowForResult(result, AppUpdateType.IMMEDIATE,  this, 123);

            } catch (IntentSender.SendIntentException e) {
                Logger2.tag("LauncherActivity").error(e, "Exception");
            }
        }
    }

    private  void ensureSecurityProvider() {
        GoogleApiAvailability googleAPI = GoogleApiAvailability.getInstance();
        int result = googleAPI.isGooglePlayServicesAvailable(this);

        // Only install the security provider when the services are available.
        if (result == ConnectionResult.SUCCESS) {
            try {
                // A failed install is logged, and launch continues with whatever provider the
                // device already has.
                ProviderInstaller.installIfNeeded(this);
            } catch (Exception e) {
                Logger2.tag("LauncherActivity").error(e,this.getString(R.string.failed_to_update_security_provider));
            }
        }
    }

    @Override
    public void finish() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // The permission request is made just before finishing, so it runs while this activity
            // is still active.
            if (!notificationPermissionRequested && !PermissionUtils.hasPermission(this, Manifest.permission.POST_NOTIFICATIONS)) {
                notificationPermissionRequested = true;
                PermissionUtils.requestPermission(this, Manifest.permission.POST_NOTIFICATIONS, 1004);
            }
        }
        super.finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ensureSecurityProvider();
        // The manager must be created before checkForUpdate, and before onResume, which reads this
        // field without a null check.
        appUpdateManager = AppUpdateManagerFactory.create(this);
        checkForUpdate();
        SplitCompat.installActivity(this);
        // Window features must be requested before any content is added to the window. No content
        // is set here.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        TrackPreferences prefs = new TrackPreferences(this);
        // Routing priority: a stored auth token comes first, then the agreement prompt, then GDR
        // data, then a pending signature. After those come the in-progress flags, checked in a
        // fixed order.
        if (prefs.getAuthToken() != null)
        {
            if (prefs.getAuthToken() != null && prefs.getIsEulaPrompt())
            {
                Logger2.tag("LauncherActivity").info("display EulaActivity");
                Intent eulaIntent = new Intent(this, EulaActivity.class);
                eulaIntent.putExtra("displayTermsOfUseReadOnly", false);
                startActivity(eulaIntent);
                finish();
            }
            else
            {
                // Without GDR data the user is sent to GdrActivity before any in-progress work is
                // resumed.
                if (!RouteData.hasGdrData(this))
                {
                    startActivity(new Intent(this, GdrActivity.class));
                    finish();
                }
                else
                {
                    if (prefs.getSignatureInProgress() != null) {
                        startActivity(new Intent(this, SignatureNameActivity.class));
                        finish();
                    } else {
                        Route route = RouteData.getCurrentRoute(this);
                        // A route in progress is reopened only if a current route still exists. If
                        // it does not, the chain falls through to the delivery and signature
                        // checks.
                        if (prefs.isRoutesInProgress() && route != null) {
                            openRouteActivity();
                        } else if (prefs.isDeliveryStopInProgress()) {
                            long stopKey = prefs.getStopKey();
                            // A key of -1 means no stop is saved, so there is nothing to reopen.
                            if (stopKey == -1) {
                                openGdrActivity();
                            } else if (StopRepository.INSTANCE.findStop(this, stopKey) == null) {
                                // The stop saved in preferences no longer exists in the
                                // repository, so navigation progress is reset before returning to
                                // GdrActivity. Otherwise later launches would keep trying to
                                // reopen the same missing stop.
                                new TrackPreferences(this).restartNavigationProgress();
                                openGdrActivity();
                            } else {
                                startActivity(new Intent(this, StopActivity.class).putExtra("com.lanbezo.tracklib.keyStop", prefs.getStopKey()));
                                finish();
                            }
                        } else if (prefs.isDeliveryInProgress()) {
                            startActivity(new Intent(this, DeliveryActivity.class).putExtra("com.lanbezo.tracklib.keyDelivery", prefs.getDeliveryKey()));
                            finish();
                        } else if (prefs.isSignatureImageInProgress()) {
                            startActivity(new Intent(this, SignatureImageActivity.class));
                            finish();
                        } else if (RouteData.getCurrentRoute(this) == null) {
                            openGdrActivity();
                        } else {
                            openRouteActivity();
                        }
                    }
                }
            }
        }
        else if (prefs.getLogin() != null)
        {
            startActivity(new Intent(this, LoginActivity.class));
            finish();
        }
        else
        {
            startActivity(new Intent(this, LoginActivity.class));
            finish();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Continue an update that was already started.
        appUpdateManager.getAppUpdateInfo().addOnSuccessListener(result -> resumeUpdateInProgress(result));
    }
}
