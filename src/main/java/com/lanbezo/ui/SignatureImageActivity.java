/*
 * Shows a signature pad whose Save button is enabled only after something is drawn, and disabled
 * again when the pad is cleared. Saving writes the drawing as a PNG file under a random UUID name.
 * It then records that file against the stop key kept in TrackPreferences through SignatureStore,
 * resets navigation progress and restarts RouteActivity as a fresh task. A TrackPreferences flag
 * marks the pad as in progress from onCreate until finish.
 */
package com.lanbezo.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.github.gcacace.signaturepad.views.SignaturePad;
import com.lanbezo.jumppod.databinding.SignaturepadActivityBinding;
import com.lanbezo.tracklib.db.TrackPreferences;
import com.lanbezo.ui.routeActivity.RouteActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.UUID;

import app.prirator.LocationUtils;
import logging.Logger2;
import store.SignatureStore;

/**
 * Second signing step: the signature pad. Saving signs the stop in progress and returns to the
 * route.
 */
public class SignatureImageActivity extends AppCompatActivity {

    private SignaturepadActivityBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = SignaturepadActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The launcher reopens the pad only while no stop is in progress.
        TrackPreferences prefs = new TrackPreferences(this);
        prefs.setDeliveryStopInProgress(false);
        prefs.setSignatureImageInProgress(true);
        // Starts disabled so an empty pad can't be saved; onSigned and onClear then keep the
        // button in step with the drawing.
        binding.saveButton.setEnabled(false);
        binding.signaturePad.setOnSignedListener(new SignaturePad.OnSignedListener() {
            @Override
            public void onStartSigning() {
            }

            @Override
            public void onSigned() {
                binding.saveButton.setEnabled(true);
            }

            @Override
            public void onClear() {
                binding.saveButton.setEnabled(false);
            }
        });
        binding.clearButton.setOnClickListener(v -> binding.signaturePad.clear());
        binding.saveButton.setOnClickListener(v -> save());
    }

    private void save() {
        // A random UUID name gives each signature its own file, so a new save never overwrites an
        // earlier one.
        File file = LocationUtils.getImageFile(this, UUID.randomUUID() + ".png");
        try (OutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument of 100 does not change the output.
            binding.signaturePad.getSignatureBitmap().compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            Logger2.tag("SignatureImageActivity").error(e, "Signature image:");
            // On a write failure nothing is stored and the screen stays open, so the driver can
            // tap Save again.
            return;
        }
        TrackPreferences prefs = new TrackPreferences(this);
        // The stop key is the one StopActivity stored in TrackPreferences while that stop was
        // shown.
        SignatureStore.instance.save(this, prefs.getStopKey(), file.getPath());
        prefs.restartNavigationProgress();
        // NEW_TASK together with CLEAR_TASK removes every activity below, so going back from the
        // route screen does not return to the signing steps.
        startActivity(new Intent(this, RouteActivity.class)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        finish();
    }

    @Override
    public void finish() {
        // Every path through finish, Save's included, clears the in-progress flag before the
        // screen closes.
        new TrackPreferences(this).setSignatureImageInProgress(false);
        super.finish();
    }
}
