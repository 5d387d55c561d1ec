package com.lanbezo.ui;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.lanbezo.jumppod.databinding.LoginActivityBinding;

/**
 * Sign-in screen: server, user name and password. For now it only shows its layout.
 */
public class LoginActivity extends AppCompatActivity {

    private LoginActivityBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = LoginActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }
}
