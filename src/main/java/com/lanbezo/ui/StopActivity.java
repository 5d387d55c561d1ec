package com.lanbezo.ui;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.lanbezo.jumppod.databinding.StopActivityBinding;

/**
 * Stop screen: name, address, window and deliveries of one stop. For now it only shows its layout.
 */
public class StopActivity extends AppCompatActivity {

    private StopActivityBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = StopActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }
}
