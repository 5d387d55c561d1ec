/*
 * Drives the support screen. For a logged-in user it builds a list of permission rows and shows
 * status checkboxes for location, Bluetooth and a paired scanner; the about section is shown in
 * every case. Tapping a row that is not yet granted records it in pendingItem and starts a request
 * through one of three result launchers. A location row may instead open a LocationDialog, and
 * that dialog's retry callback runs the request path chosen for the SDK level. Each result handler
 * refreshes the pending row and the adapter, or offers the app settings on denial.
 */
package com.lanbezo.ui;

import androidx.activity.result.contract.ActivityResultContracts.RequestMultiplePermissions;
import androidx.activity.result.contract.ActivityResultContracts.RequestPermission;
import devices.ScanDevice;
import dialogs.LocationDialog;
import logging.Logger2;
import model.ScannerType;
import app.delivery.ui.ReasonItem;
import app.delivery.ui.SupportListAdapter;
import androidx.activity.result.ActivityResultLauncher;
import app.capture.CaptureSdk;
import app.support.AppSettingsOpener;
import app.support.DateFormatter;
import app.support.PermissionUtils;
import app.prirator.SettingsStore;
import app.prirator.LocationUtils;
import app.prirator.PermissionChecker;
import app.prirator.ResourceReader;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanbezo.LibrariesActivity;
import com.lanbezo.tracklib.data.Login;
import com.lanbezo.tracklib.db.TrackPreferences;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class SupportActivity extends FragmentActivity implements LocationDialog.LocationListener {

    public interface PermissionSelectListener {
        void onItemSelected(ReasonItem item);
    }

    /**
     * Guards the static location flags, which onCreate writes on the main thread and on a worker
     * thread.
     */
    private final static Object lock = new Object();
    // variables used when determining location
    private static Boolean locationEnabled = null;
    /**
     * Static and boxed, so each flag is null until the worker thread in onCreate has stored a
     * result, and it is shared by every instance of this activity.
     */
    private static Boolean backgroundLocationOk = null;
    private static Boolean fineLocationOk = null;

    private static final String TAG = SupportActivity.class.getSimpleName();
    private RecyclerView permissionList;
    private SupportListAdapter permissionAdapter;
    private List<ReasonItem> permissionItems;
    private LocationDialog locationDialog;
    /**
     * Holds the row whose permission request is in flight. Every result handler returns early
     * while it is null.
     */
    private ReasonItem pendingItem;
    /**
     * Only a denial reported through onMultiplePermissionsResult sets this, and nothing resets it
     * for this instance. After that, the location request paths open the app settings instead of
     * asking again.
     */
    private boolean permissionDenied = false;

    /**
     * On Android 10 exactly, the location row stands for background location; on every other level
     * it stands for fine location. The click handler compares row keys against this value to spot
     * the location row.
     */
    private final static String locationPermission = Build.VERSION.SDK_INT == Build.VERSION_CODES.Q ?Manifest.permission.ACCESS_BACKGROUND_LOCATION : Manifest.permission.ACCESS_FINE_LOCATION;

    /**
     * The launchers are registered in field initializers so that registration happens before the
     * activity is started, which the Activity Result API requires.
     */
    private final ActivityResultLauncher<String> singlePermissionLauncher = registerForActivityResult(
            new RequestPermission(),
            isGranted -> onPermissionResult(isGranted)
    );

    /**
     * Used only for POST_NOTIFICATIONS; its result goes through onNotificationPermissionResult.
     */
    private final ActivityResultLauncher<String> notificationPermissionLauncher = registerForActivityResult(
            new RequestPermission(),
            isGranted -> onNotificationPermissionResult(isGranted)
    );

    private final ActivityResultLauncher<String[]> multiplePermissionLauncher = registerForActivityResult(
            new RequestMultiplePermissions(),
            result -> onMultiplePermissionsResult(result)
    );

    /**
     * Returns null if read before the worker thread in onCreate has run.
     */
    static Boolean getBackgroundLocationOk() {
        return backgroundLocationOk;
    }

    static Boolean getFineLocationOk() {
        return fineLocationOk;
    }

    /**
     * isAdded keeps dismiss from being called on a dialog that is not attached to the fragment
     * manager.
     */
    private void dismissLocationDialog(){
        if(locationDialog != null && locationDialog.isAdded()) {
            locationDialog.dismiss();
        }
    }

    /**
     * The raw resource is parsed as HTML, and LinkMovementMethod makes the links in it tappable.
     * An IOException is left for onCreate to log.
     */
    private void loadContactText() throws IOException {
        TextView textView = findViewById(R.id.contactUs);
        textView.setText(Html.fromHtml(ResourceReader.readRawResource(this,R.raw.contact_us)));
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private void openAppSettings() {
        AppSettingsOpener.open(SupportActivity.this);
    }

    /**
     * A grant re-evaluates the pending row and redraws the list. A denial, including a null
     * result, shows a dialog built from the row's id that offers the app settings or cancel.
     */
    private void onPermissionResult(Boolean isGranted){
        if(permissionAdapter == null || pendingItem == null){
            return;
        }
        if(Boolean.TRUE.equals(isGranted)){
            pendingItem.updateEnabled(getApplicationContext());
            permissionAdapter.notifyDataSetChanged();
        }
        else {
            PermissionUtils.showDialog(
                    SupportActivity.this,
                    pendingItem.getId(),
                    pendingItem.getOrder(),
                    R.string.open_settings,
                    android.R.string.cancel
            );
        }
    }

    /**
     * Same flow as onPermissionResult, but the denial dialog uses a fixed message string instead
     * of the row's id.
     */
    private void onNotificationPermissionResult(Boolean isGranted){
        if(pendingItem == null || permissionAdapter == null){
            return;
        }
        if(Boolean.TRUE.equals(isGranted)){
            pendingItem.updateEnabled(getApplicationContext());
            permissionAdapter.notifyDataSetChanged();
        }
        else {
            PermissionUtils.showDialog(
                    SupportActivity.this,
                    R.string.foreground_location_required,
                    pendingItem.getOrder(),
                    R.string.open_settings,
                    android.R.string.cancel
            );
        }
    }

    /**
     * A single false anywhere in the map counts as a denial. For example, {FINE: true, COARSE:
     * false} shows the settings dialog and sets permissionDenied. Only when every entry is granted
     * is the row refreshed and the location dialog closed.
     */
    private void onMultiplePermissionsResult(Map<String, Boolean> result) {
        if (pendingItem == null || permissionAdapter == null) return;

        if (result.containsValue(false)) {
            PermissionUtils.showDialog(
                    this,
                    pendingItem.getId(),
                    pendingItem.getOrder(),
                    R.string.open_settings,
                    android.R.string.cancel
            );
            permissionDenied = true;
        } else {
            pendingItem.updateEnabled(getApplicationContext());
            permissionAdapter.notifyDataSetChanged();
            dismissLocationDialog();
        }
    }

    private void refreshItem(ReasonItem item) {
        item.updateEnabled(this);
    }

    private void openLibraries(Activity activity, View source) {
        startActivity(new Intent(activity, LibrariesActivity.class));
    }

    /**
     * A row that is already enabled only clears pendingItem, so taps on granted rows never start a
     * request.
     */
    private void onPermissionItemClicked(ReasonItem item) {
        Logger2.tag(TAG).debug("handle for:"+item.getId());

        final boolean currentlyEnabled = item.isEnabled();

        if(!currentlyEnabled) {
            // The feature is switched off before any request. In this class, only
            // onLocationDismissed turns it back on.
            SettingsStore.instance.setFeatureEnabled(this, false);
            pendingItem = item;

            if (item.getKey().equals(locationPermission)) {
                // Location routing depends on the SDK level. On R and above, the background branch
                // is taken only when the system would show a rationale. Otherwise the chain falls
                // through to the last branch, which opens the dialog in its non-background mode if
                // fine location is missing. Android 10 always takes the background branch.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
                        && shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_BACKGROUND_LOCATION)) {

                    if (!PermissionChecker.instance.hasBackgroundLocationPermission(this)) {
                        showLocationDialog(true);
                    }

                } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.Q) {
                    if (!PermissionChecker.instance.hasBackgroundLocationPermission(this)) {
                        showLocationDialog(true);
                    }

                } else {
                    if (!PermissionChecker.instance.hasFineLocationPermission(this)) {
                        showLocationDialog(false);
                    }
                }

            } else if (item.getKey().equals(Manifest.permission.POST_NOTIFICATIONS)) {
                notificationPermissionLauncher.launch(item.getKey());
            } else {
                singlePermissionLauncher.launch(item.getKey());
            }

        } else {

            pendingItem = null;
        }
    }

    /**
     * Below Android 10 only fine location is needed. If it is already held, the dialog closes; if
     * it was denied before, the settings open; otherwise it is requested.
     */
    private void requestLocationBasic() {
        if (PermissionChecker.instance.hasFineLocationPermission(this)) {
            dismissLocationDialog();
        } else if (permissionDenied) {
            openAppSettings();
        } else {
            launchFineRequest();
        }
    }

    /**
     * On Android 10 fine and background location are requested together in one prompt.
     */
    private void requestLocationOnQ() {
        if (PermissionChecker.instance.hasBackgroundLocationPermission(this)) {
            dismissLocationDialog();
        }
        else if (permissionDenied) {
            openAppSettings();
        }
        else {
            launchFineBackgroundRequest();
        }
    }

    /**
     * From Android 11 on, background location has to be asked for in a separate request once fine
     * location is held. If the system would show no rationale for background location, the app
     * settings open instead.
     */
    private void requestLocationOnR() {
        if (PermissionChecker.instance.hasFineLocationPermission(this)) {
            if (PermissionChecker.instance.hasBackgroundLocationPermission(this)) {
                dismissLocationDialog();
            }
            else if (shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_BACKGROUND_LOCATION)) {
                launchBackgroundLocationRequest();
            }
            else {
                openAppSettings();
            }
        }
        else if (permissionDenied) {
            openAppSettings();
        }
        else {
            launchFineRequest();
        }
    }

    /**
     * Like the Android 11 path, but coarse location is requested along with fine, as Android 12
     * requires.
     */
    private void requestLocationOnS() {
        if (PermissionChecker.instance.hasFineLocationPermission(this)) {
            if (PermissionChecker.instance.hasBackgroundLocationPermission(this)) {
                dismissLocationDialog();
            }
            else if (shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_BACKGROUND_LOCATION)) {
                launchBackgroundLocationRequest();
            }
            else {
                openAppSettings();
            }
        }
        else if (permissionDenied) {
            openAppSettings();
        }
        else {
            launchCoarseFineRequest();
        }
    }

    private void launchBackgroundLocationRequest() {
        multiplePermissionLauncher.launch(new String[]{Manifest.permission.ACCESS_BACKGROUND_LOCATION});
    }

    private void launchCoarseFineRequest() {
        multiplePermissionLauncher.launch(new String[]{
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
        });
    }

    private void launchFineBackgroundRequest() {
        multiplePermissionLauncher.launch(new String[]{
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_BACKGROUND_LOCATION
        });
    }

    private void launchFineRequest() {
        multiplePermissionLauncher.launch(new String[]{Manifest.permission.ACCESS_FINE_LOCATION});
    }

    /**
     * Picks the request path from the SDK level. For example, 31 or higher goes to
     * requestLocationOnS, 30 to requestLocationOnR, 29 to requestLocationOnQ, and anything lower
     * to requestLocationBasic.
     */
    private void requestLocationPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            requestLocationOnS();
        } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.R) {
            requestLocationOnR();
        } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.Q) {
            requestLocationOnQ();
        } else {
            requestLocationBasic();
        }
    }

    private void setCheckBoxChecked(int id, boolean val) {
        ((CheckBox)findViewById(id)).setChecked(val);
    }

    /**
     * The stored login string is parsed, and nothing changes if no login is stored or it has no
     * username. Text sizing waits for a layout pass because it needs the measured width of the
     * username view.
     */
    private void showLoginName() {
        TrackPreferences prefs = new TrackPreferences(this);
        final Login stored = prefs.getLogin() == null ? null : Login.parse(prefs.getLogin());
        final String login = stored == null ? null : stored.getUsername();
        if (login != null) {
            TextView accountInfo = findViewById(R.id.accountInfo);
            accountInfo.append(" as ");
            final TextView loginView = findViewById(R.id.username);
            loginView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    float density = getResources().getDisplayMetrics().scaledDensity;

                    // The listener removes itself first, so the size is computed and the name
                    // appended only once.
                    loginView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    float fitSize = LocationUtils.fitTextSize(
                            loginView.getPaint(),
                            loginView.getMeasuredWidth(),
                            login
                    );
                    // 12 sp in pixels serves as a lower limit on the fitted size. With a
                    // scaledDensity of 2, a fitted 18 px is raised to 24 px, shown as 12 sp, and
                    // the view may wrap. A fitted 30 px is shown as 15 sp on one line.
                    float max = 12 * density;

                    if (fitSize < max) {
                        loginView.setSingleLine(false);
                        fitSize = max;
                    }
                    loginView.setTextSize(
                            TypedValue.COMPLEX_UNIT_SP,
                            fitSize / density
                    );
                    loginView.append(login);
                }
            });
        }
    }

    private void setupAboutSection(Activity activity, View view) {
        final String version = new StringBuilder().append(
                "1.8.15"
        ).append(" (").append(String.valueOf(242)).append(")").toString();
        ((TextView) findViewById(R.id.versionData)).setText(version);
        ((TextView) findViewById(R.id.copyright)).setText(
                getString(R.string.copyright_information,DateFormatter.INSTANCE.currentYear())
        );

        TextView libraries = view.findViewById(R.id.about_libraries);
        libraries.setPaintFlags(libraries.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        libraries.setOnClickListener(v -> {
            openLibraries(activity, v);
        });

        TextView terms = view.findViewById(R.id.termsconditions);
        terms.setPaintFlags(libraries.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        terms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The extra asks the EULA screen to show the terms read-only.
                Intent intent = new Intent(activity, EulaActivity.class);
                intent.putExtra("displayTermsOfUseReadOnly",true);
                activity.startActivity(intent);
            }
        });
    }

    /**
     * Rows appear in this order: camera, location (only when GPS is enabled in the preferences),
     * then media images and notifications on Android 13 and above, or storage below it. That gives
     * two to four rows.
     */
    private void setupPermissionList(RecyclerView list) {

        permissionItems = new ArrayList<>();

        permissionItems.add(
                new ReasonItem(
                        getApplicationContext(),
                        R.string.use_of_camera,
                        Manifest.permission.CAMERA,
                        R.string.needed_for_taking_pod_images
                )
        );

        TrackPreferences prefs = new TrackPreferences(this);
        if (prefs.getGpsEnabled()) {
            permissionItems.add(
                    new ReasonItem(
                            getApplicationContext(),
                            R.string.use_of_location,
                            locationPermission,
                            R.string.needed_for_capturing_location
                    )
            );
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissionItems.add(
                    new ReasonItem(
                            getApplicationContext(),
                            R.string.use_of_media,
                            Manifest.permission.READ_MEDIA_IMAGES,
                            R.string.needed_for_saving_qr_form_data_capture
                    )
            );

            permissionItems.add(
                    new ReasonItem(
                            getApplicationContext(),
                            R.string.use_of_notifications,
                            Manifest.permission.POST_NOTIFICATIONS,
                            R.string.needed_for_displaying_upload_progress
                    )
            );
        } else {
            permissionItems.add(
                    new ReasonItem(
                            getApplicationContext(),
                            R.string.use_of_storage,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            R.string.needed_for_saving_qr_form_data_capture_on_storage
                    )
            );
        }

        permissionList = list;
        permissionList.setLayoutManager(new LinearLayoutManager(this));
        permissionList.setHasFixedSize(true);
        // Row taps go through onPermissionItemClicked, and every request and result path starts
        // there.
        permissionAdapter = new SupportListAdapter(permissionItems, this::onPermissionItemClicked);
        permissionList.setAdapter(permissionAdapter);
        permissionAdapter.notifyDataSetChanged();
    }

    /**
     * The argument tells the dialog whether it is handling the background-location case. The
     * dialog is not cancelable, so it closes only through the listener callbacks or
     * dismissLocationDialog.
     */
    private void showLocationDialog(boolean isAndroidQAndAbove){

        // Only one dialog is held in locationDialog; any earlier one is dismissed before being
        // replaced.
        if(locationDialog != null){
            locationDialog.dismiss();
        }
        locationDialog = new LocationDialog();

        Bundle args = new Bundle();
        args.putBoolean("isAndroidQAndAbove", isAndroidQAndAbove);
        locationDialog.setArguments(args);
        locationDialog.setCancelable(false);
        locationDialog.show(getSupportFragmentManager(),"LocationDialogOnSupportActivity");

    }

    @Override
    public void onLocationDismissed() {
        // Dismissing the location dialog turns the feature flag back on, undoing what
        // onPermissionItemClicked switched off.
        SettingsStore.instance.setFeatureEnabled(this, true);
        if(locationDialog != null && locationDialog.isAdded()){
            locationDialog.dismiss();
        }
    }

    @Override
    public void onLocationRetry() {
        // Each retry re-checks the current grants, so a permission granted in the meantime just
        // closes the dialog.
        requestLocationPermissions();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_support);
        TrackPreferences prefs = new TrackPreferences(this);
        //only show item which refer to the current login if the user is logged in
        final String userLogin = prefs.getLogin();
        // With no stored login, the permission rows, the status checks, the scanner info and the
        // contact text are all skipped.
        if(userLogin!=null) {
            RecyclerView list = findViewById(R.id.permissionsList);
            setupPermissionList(list);

            synchronized(lock){
                //remember whether location is enabled
                locationEnabled = LocationUtils.isLocationEnabled(this);
            }
            setCheckBoxChecked(R.id.checkboxLocationList,locationEnabled);

            // The flags are written under lock on a worker thread, then the views are updated back
            // on the main thread, which is the only thread allowed to touch them. Each check is
            // whether its permission is granted.
            new Thread() {
                // The permission checks run off the main thread. The views are set only inside
                // runOnUiThread, once both flags have been stored.
                public void run(){

                    //mark each location check granted or not
                    synchronized(lock){
                        fineLocationOk = PermissionChecker.instance.hasFineLocationPermission(SupportActivity.this);
                        backgroundLocationOk = PermissionChecker.instance.hasBackgroundLocationPermission(SupportActivity.this);
                    }

                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            //populate the ui with the permission results
                            setCheckBoxChecked(R.id.checkboxLocationBackground,getBackgroundLocationOk());
                            setCheckBoxChecked(R.id.checkboxLocationFine,getFineLocationOk());
                            // The login name is shown only after the checkboxes are set, in the
                            // same main-thread step.
                            showLoginName();
                        }
                    });
                }
            }.start();
            // This checks only that the device has a Bluetooth adapter; getDefaultAdapter returns
            // null when it has none. It does not check whether Bluetooth is switched on.
            BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
            setCheckBoxChecked(R.id.checkboxBluetooth,adapter != null);

            // Only for the Socket Mobile scanner type: the paired box shows whether any device is
            // known, and the first device's name is displayed. The loop exits after one device.
            if (prefs.getScanner() == ScannerType.SOCKET_MOBILE) {
                setCheckBoxChecked(R.id.checkboxPairedDevice, !CaptureSdk.getInstance().getDevices().isEmpty());
                Iterator<ScanDevice> connectedDeviceIterator = CaptureSdk.getInstance().getDevices().iterator();
                if (connectedDeviceIterator.hasNext()) {
                    while(connectedDeviceIterator.hasNext()) {
                        ScanDevice device = connectedDeviceIterator.next();
                        ((TextView)findViewById(R.id.connectedDevice)).setText(device.getName());
                        break;
                    }
                }
            }
            // A contact text that cannot be loaded is logged, and the rest of the screen still
            // loads.
            try {
                loadContactText();
            }
            catch (IOException e) {
                Logger2.tag(TAG).error(e, "Can't load contact us" );
            }
        }
        else {
            //hide the permissions section
            findViewById(R.id.layoutPermissions).setVisibility(View.GONE);
        }
        // The about section is set up whether or not a user is logged in.
        setupAboutSection(this, findViewById(R.id.layoutAbout));
    }

    @Override
    public void onResume() {
        super.onResume();
        // The adapter exists only when the permission list was built, which happens for a
        // logged-in user. Each row is re-evaluated on resume, so changes made in the app settings
        // screen show up when the user returns.
        if(permissionAdapter!=null) {
            Iterable<ReasonItem> items = permissionItems;
            if (items != null) {
                items.forEach(item -> {
                    refreshItem(item);
                });
                permissionAdapter.notifyDataSetChanged();
            }
        }
    }
}
