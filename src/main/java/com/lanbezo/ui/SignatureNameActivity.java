/*
 * Asks for the receiver's name for the stop whose key TrackPreferences holds, shows that stop's
 * site name, and prefills any signee already kept in SignatureStore. A non-empty name is stored as
 * the signee, then SignatureImageActivity opens and this screen closes. The signature-in-progress
 * value is set to NEW on entry and cleared to null in finish.
 */
package com.lanbezo.ui;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.lanbezo.jumppod.databinding.SignatureNameActivityBinding;
import com.lanbezo.tracklib.data.Signature;
import com.lanbezo.tracklib.db.TrackPreferences;
import com.lanbezo.tracklib.repository.StopRepository;
import com.lanbezo.tracklib.room.entity.Site;

import store.SignatureStore;
import text.StringUtils;

/**
 * First signing step for the stop in progress: the receiver's name, then the signature pad.
 */
public class SignatureNameActivity extends AppCompatActivity {

    private SignatureNameActivityBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = SignatureNameActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        TrackPreferences prefs = new TrackPreferences(this);
        prefs.setSignatureInProgress(Signature.NEW);
        Site site = StopRepository.INSTANCE.findSite(this, prefs.getStopKey());
        // A stop with no site leaves the company label blank.
        binding.receivedByCompanyNameLabel.setText(site == null ? null : site.getName());
        // nullToEmpty keeps a missing signee from reaching append as null, so the field starts
        // empty in that case.
        binding.receivedByText.append(StringUtils.nullToEmpty(SignatureStore.instance.getSignature(this).get_signee()));
        binding.acceptRefuseButton.setOnClickListener(v -> {
            String name = binding.receivedByText.getText().toString().trim();
            if (name.isEmpty()) {
                binding.receivedByText.setError(getString(R.string.required_field));
                // The screen stays open with the error shown until a non-blank name is entered.
                return;
            }
            SignatureStore.instance.setSignee(this, name);
            startActivity(new Intent(this, SignatureImageActivity.class));
            finish();
        });
    }

    @Override
    public void finish() {
        new TrackPreferences(this).setSignatureInProgress(null);
        super.finish();
    }
}
