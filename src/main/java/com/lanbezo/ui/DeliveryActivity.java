package com.lanbezo.ui;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.lanbezo.jumppod.databinding.DeliveryActivityBinding;

/**
 * Delivery screen with the delivery's lines. For now it only shows its layout.
 */
public class DeliveryActivity extends AppCompatActivity {

    private DeliveryActivityBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DeliveryActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }
}
