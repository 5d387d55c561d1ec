package com.lanbezo.ui;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.lanbezo.jumppod.databinding.SignaturepadActivityBinding;

/**
 * Second signing step: the signature pad. For now it only shows its layout.
 */
public class SignatureImageActivity extends AppCompatActivity {

    private SignaturepadActivityBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = SignaturepadActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }
}
