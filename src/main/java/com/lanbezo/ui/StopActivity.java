/*
 * Reads the stop key from the intent's extra and closes at once when no site is found for it.
 * Otherwise it fills in the site's name, address and phone, a map link, the time window, the
 * stop's deliveries, the note kept in SignatureStore and the count of new photos. onResume records
 * this stop key and the in-progress flags in TrackPreferences, and finish clears the stop flag
 * again. Two result launchers are registered as fields: one refreshes the photo count when the
 * camera flow returns, the other handles the answers to permission requests.
 */
package com.lanbezo.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.lanbezo.jumppod.databinding.StopActivityBinding;
import com.lanbezo.tracklib.data.Delivery;
import com.lanbezo.tracklib.data.WindowTime;
import com.lanbezo.tracklib.db.TrackPreferences;
import com.lanbezo.tracklib.repository.PhotoRepository;
import com.lanbezo.tracklib.repository.StopRepository;
import com.lanbezo.tracklib.room.entity.Site;

import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import app.delivery.ui.DeliveryAdapter;
import app.support.PermissionUtils;
import store.SignatureStore;
import x3.DeliveryRepository;

/**
 * Stop screen for the stop whose key the intent carries: its site, window and deliveries (a tap
 * opens the delivery), the driver's note, photos, and Accept, which starts the signature.
 */
public class StopActivity extends AppCompatActivity {

    private StopActivityBinding binding;
    private long stopKey;

    /**
     * Registered as a field initializer because registerForActivityResult must run before the
     * activity is started; whatever the result, only the photo count is refreshed.
     */
    private final ActivityResultLauncher<Intent> signaturePhotoLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), result -> showPhotoInfo());
    private final ActivityResultLauncher<String[]> permissionsLauncher = registerForActivityResult(
            new ActivityResultContracts.RequestMultiplePermissions(), this::onPermissionsResult);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = StopActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The key is -1 when the extra is absent; the screen then finishes if no site is found for
        // it.
        stopKey = getIntent().getLongExtra("com.lanbezo.tracklib.keyStop", -1);
        Site site = StopRepository.INSTANCE.findSite(this, stopKey);
        if (site == null) {
            // The return is needed because finish does not end onCreate, and the code below uses
            // site.
            finish();
            return;
        }
        binding.stopName.setText(site.getName());
        binding.address.setText(site.getAddress());
        binding.phoneNumber.setText(site.getPhone());
        binding.mapButton.setOnClickListener(v -> startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("geo:0,0?q=" + Uri.encode(site.getAddress().replace('\n', ' '))))));
        showWindow();

        List<Delivery> deliveries = DeliveryRepository.INSTANCE.getDeliveries(this, stopKey);
        // The selection set starts empty and onSelectionChanged does nothing here; only taps on a
        // delivery have an effect.
        DeliveryAdapter adapter = new DeliveryAdapter(deliveries, new HashSet<>());
        adapter.setListener(new DeliveryAdapter.SelectionListener() {
            @Override
            public void onDeliveryClick(Delivery delivery) {
                startActivity(new Intent(StopActivity.this, DeliveryActivity.class)
                        .putExtra("com.lanbezo.tracklib.keyDelivery", delivery.id));
            }

            @Override
            public void onSelectionChanged(Delivery delivery, Set set) {
            }
        });
        binding.rvDeliveries.setLayoutManager(new LinearLayoutManager(this));
        binding.rvDeliveries.setAdapter(adapter);

        // The delivery names are joined once, for example "A, B", and passed to each note dialog
        // opened.
        String deliveryNames = TextUtils.join(", ", deliveries.stream().map(d -> d.display).toArray());
        binding.noteButton.setOnClickListener(v -> {
            DeliveryNoteDialog dialog = DeliveryNoteDialog.newInstance(site.getName(), deliveryNames);
            // A note returned by the dialog goes through showNote, so it appears on this screen at
            // once.
            dialog.setListener(this::showNote);
            dialog.show(getSupportFragmentManager(), DeliveryNoteDialog.TAG);
        });
        showNote(SignatureStore.instance.getSignature(this).get_note());
        SignatureTool.createCameraButton(this, binding.cameraButton, signaturePhotoLauncher, permissionsLauncher);
        showPhotoInfo();
        // Accept opens the name step without finishing this screen.
        binding.acceptAllButton.setOnClickListener(v -> startActivity(new Intent(this, SignatureNameActivity.class)));
    }

    /** While this screen shows, the launcher reopens it. */
    @Override
    protected void onResume() {
        super.onResume();
        TrackPreferences prefs = new TrackPreferences(this);
        // Each resume turns the routes flag off and the stop flag on and saves this key, which the
        // signing screens later read as the stop in progress.
        prefs.setRoutesInProgress(false);
        prefs.setDeliveryStopInProgress(true);
        prefs.setStopKey(stopKey);
    }

    @Override
    public void finish() {
        // Clears the stop flag on every finish, including the early one in onCreate when no site
        // is found.
        new TrackPreferences(this).setDeliveryStopInProgress(false);
        super.finish();
    }

    private void showNote(String note) {
        binding.driverNote.setText(note);
        // Only a null note hides the view; an empty string still shows it.
        binding.driverNote.setVisibility(note == null ? View.GONE : View.VISIBLE);
    }

    private void showPhotoInfo() {
        int count = PhotoRepository.INSTANCE.photoNewCount(this);
        binding.txtPhotoInfo.setText(getString(R.string.photo_count, count));
        // The line is hidden while no new photos are counted.
        binding.txtPhotoInfo.setVisibility(count == 0 ? View.GONE : View.VISIBLE);
    }

    /** A permission refused shows why it is needed, with a way to the app settings. */
    private void onPermissionsResult(Map<String, Boolean> result) {
        // A null pair means no dialog; otherwise its first and second values are used as the
        // resource ids of the dialog's title and message.
        Pair rationale = PermissionUtils.getPermissionRationale(result);
        if (rationale != null) {
            PermissionUtils.showDialog(this, (Integer) rationale.first, (Integer) rationale.second,
                    android.R.string.ok, android.R.string.cancel);
        }
    }

    private void showWindow() {
        com.lanbezo.tracklib.data.Stop stop = new com.lanbezo.tracklib.data.Stop();
        // A temporary Stop carries only the window id into obtainWindowTime; its windowTimeList
        // and windowDisplay are then read back for display.
        stop.window_id = StopRepository.INSTANCE.findStop(this, stopKey).getWindowId();
        if (stop.window_id == null) {
            // With no window id, the whole window block, error icon included, is hidden.
            binding.windowBase.setVisibility(View.GONE);
            return;
        }
        StopRepository.INSTANCE.obtainWindowTime(this, stop);
        evaluateWindowTimeList(this, stop.windowTimeList, stop.windowDisplay, binding.window, binding.stopWindowError);
    }

    /**
     * Shows the window's times (or, without times, its display text) and the error icon when the
     * stop has no window time or every one has ended by now.
     */
    public static void evaluateWindowTimeList(Context context, List<WindowTime> windowTimeList, String windowDisplay,
                                              TextView windowTextView, ImageView errorIcon) {
        Calendar now = Calendar.getInstance();
        // Seconds since local midnight: 14:30:15 gives 14*3600 + 30*60 + 15 = 52215.
        long nowSec = now.get(Calendar.HOUR_OF_DAY) * 3600L + now.get(Calendar.MINUTE) * 60L + now.get(Calendar.SECOND);

        StringBuilder text = new StringBuilder();
        // Starts true so an empty list counts as missed, and &= keeps it true only while every
        // window has ended. At 14:30, windows ending 09:00 and 17:00 give false, because the
        // second has not ended yet.
        boolean missed = true;
        for (WindowTime time : windowTimeList) {
            if (text.length() > 0) {
                text.append(", ");
            }
            text.append(clock(time.startSec)).append(" - ").append(clock(time.endSec));
            // A window ending exactly now (endSec equal to nowSec) does not count as missed.
            missed &= time.endSec < nowSec;
        }
        windowTextView.setText(text.length() > 0 ? text : windowDisplay);
        windowTextView.setVisibility(View.VISIBLE);
        errorIcon.setVisibility(missed ? View.VISIBLE : View.GONE);
    }

    /** Seconds of the day as HH:mm. */
    private static String clock(long seconds) {
        // Whole hours, then leftover minutes; seconds are dropped, so 52215 gives "14:30". Hours
        // are not wrapped, so 90000 gives "25:00".
        return String.format(Locale.US, "%02d:%02d", seconds / 3600, seconds % 3600 / 60);
    }
}
