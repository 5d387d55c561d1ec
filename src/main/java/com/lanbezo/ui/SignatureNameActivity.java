package com.lanbezo.ui;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.lanbezo.jumppod.databinding.SignatureNameActivityBinding;

/**
 * First signing step: the receiver's name. For now it only shows its layout.
 */
public class SignatureNameActivity extends AppCompatActivity {

    private SignatureNameActivityBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = SignatureNameActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }
}
