/*
 * Looks up the delivery named by the intent extra and closes at once if it is missing; otherwise
 * it marks the delivery in progress in TrackPreferences and lists its lines. The in-progress flag
 * is cleared in finish, so every path that calls finish resets it, the early one included.
 */
package com.lanbezo.ui;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.lanbezo.jumppod.databinding.DeliveryActivityBinding;
import com.lanbezo.tracklib.data.Delivery;
import com.lanbezo.tracklib.db.TrackPreferences;

import app.delivery.ui.LineAdapter;
import x3.DeliveryRepository;

/**
 * Delivery screen for the delivery whose key the intent carries: its lines.
 */
public class DeliveryActivity extends AppCompatActivity {

    private DeliveryActivityBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DeliveryActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // -1 when the intent carries no key; the repository lookup then decides whether the screen
        // stays open.
        long key = getIntent().getLongExtra("com.lanbezo.tracklib.keyDelivery", -1);
        Delivery delivery = DeliveryRepository.INSTANCE.getDelivery(this, key);
        if (delivery == null) {
            finish();
            return;
        }
        // Preferences are written only after the delivery is found, so a missing delivery never
        // marks one in progress.
        TrackPreferences prefs = new TrackPreferences(this);
        prefs.setDeliveryInProgress(true);
        prefs.setDeliveryKey(key);
        setTitle(delivery.display);
        binding.rvProducts.setLayoutManager(new LinearLayoutManager(this));
        // The adapter gets both the lines read for the same key and the delivery itself.
        binding.rvProducts.setAdapter(new LineAdapter(this, DeliveryRepository.INSTANCE.getLines(this, key), delivery));
    }

    @Override
    public void finish() {
        new TrackPreferences(this).setDeliveryInProgress(false);
        super.finish();
    }
}
