/*
 * Collects the server, user name and password, prefilling the first two from the stored login, and
 * hands them to JTRepository.login. While the request runs, the progress bar shows and the button
 * is disabled. The callback then either starts LauncherActivity and closes this screen, or
 * restores the form and shows the returned message.
 */
package com.lanbezo.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.lanbezo.jumppod.databinding.LoginActivityBinding;
import com.lanbezo.networking.JTRepository;
import com.lanbezo.tracklib.data.Login;
import com.lanbezo.tracklib.db.TrackPreferences;

import errors.ErrorReporter;

/**
 * Sign-in: the server, user name and password go to the tracking server; on success the launcher
 * runs again and opens the next screen.
 */
public class LoginActivity extends AppCompatActivity {
    private LoginActivityBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = LoginActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        String stored = new TrackPreferences(this).getLogin();
        // Login.parse is only called on a stored value; when nothing is stored or the parse gives
        // null, the form starts empty.
        Login login = stored != null ? Login.parse(stored) : null;
        if (login != null) {
            // Only the server and user name are restored; nothing in this screen ever fills the
            // password field.
            binding.server.setText(login.getServer());
            binding.username.setText(login.getUsername());
        }
        // Checked shows the password as plain text; unchecked masks it again.
        binding.chkShowPassword.setOnCheckedChangeListener((box, checked) ->
                binding.password.setTransformationMethod(checked
                        ? HideReturnsTransformationMethod.getInstance()
                        : PasswordTransformationMethod.getInstance()));
        binding.loginButton.setOnClickListener(v -> signIn());
        binding.notACustomerLabel.setOnClickListener(v ->
                startActivity(new Intent(this, NewCustomerActivity.class)));
    }

    private void signIn() {
        // All three fields are read before the check, so every empty field gets its error at once,
        // not only the first.
        String server = required(binding.server);
        String username = required(binding.username);
        String password = required(binding.password);
        if (server == null || username == null || password == null) {
            return;
        }
        // Disabling the button here keeps a second tap from sending another login while this one
        // runs.
        showProgress(true);
        JTRepository.login(this, server, username, password, new JTRepository.OnServiceResponse() {
            @Override
            public void success() {
                // The form is left disabled on success because this screen is finished right
                // after.
                startActivity(new Intent(LoginActivity.this, LauncherActivity.class));
                finish();
            }

            @Override
            public void error(String msg) {
                // Re-enables the button so the driver can correct the fields and try again.
                showProgress(false);
                ErrorReporter.showError(msg, LoginActivity.this);
            }
        });
    }

    /** The field's trimmed text, or null with an error shown on it when it is empty. */
    private String required(TextView field) {
        // Trimming makes a field of only spaces count as empty, so "  " is refused like "".
        String text = field.getText().toString().trim();
        if (text.isEmpty()) {
            field.setError(getString(R.string.required_field));
            return null;
        }
        return text;
    }

    private void showProgress(boolean busy) {
        binding.loginProgressBar.setVisibility(busy ? View.VISIBLE : View.GONE);
        binding.loginButton.setEnabled(!busy);
    }
}
