package com.lanbezo.ui;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.lanbezo.jumppod.databinding.GdrActivityBinding;

/**
 * Route list screen, where the driver picks the day's route. For now it only shows its layout.
 */
public class GdrActivity extends AppCompatActivity {

    private GdrActivityBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = GdrActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }
}
