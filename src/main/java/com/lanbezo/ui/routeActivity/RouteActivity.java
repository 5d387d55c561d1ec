package com.lanbezo.ui.routeActivity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.lanbezo.jumppod.databinding.RouteActivityBinding;

/**
 * Route screen with the route's stops. For now it only shows its layout.
 */
public class RouteActivity extends AppCompatActivity {

    public static final String TAG = "RouteActivity";

    private RouteActivityBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = RouteActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }
}
