/*
 * Shows the bundled EULA page in a web view under a single button. In read-only mode the button is
 * relabelled Close and just closes the screen. Otherwise pressing it shows a loading panel and
 * status text while JTRepository.eula runs. On success the EULA prompt flag is cleared and
 * LauncherActivity replaces this screen; on error the panel is hidden and the message is reported.
 */
package com.lanbezo.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import errors.ErrorReporter;
import logging.Logger2;

import com.lanbezo.networking.JTRepository;
import com.lanbezo.tracklib.db.TrackPreferences;

public class EulaActivity extends AppCompatActivity {

    private static final String TAG = EulaActivity.class.getName();

    private WebView webView;
    /**
     * Starts false and is replaced in onCreate by the intent extra, so acceptance mode is the
     * default.
     */
    private Boolean eulaReadOnly = false;

    private View loadingView;

    private TextView getStatusText() {
        return statusText;
    }

    private TextView statusText;

    private View getLoadingView() {
        return loadingView;
    }

    private void setupAcceptButton() {
        Button b = findViewById(R.id.buttonAccept);
        // Only the label changes here; what a click does is decided at click time in
        // onAcceptClicked.
        if (Boolean.TRUE.equals(eulaReadOnly)) {
            b.setText(getString(R.string.Close));
        }
        b.setOnClickListener(this::onAcceptClicked);
    }

    private void loadEulaPage() {
        try {
            webView.loadUrl("file:///android_asset/eula.html");
        } catch (Exception e) {
            Logger2.tag(TAG).error(e, "Unexpected error");
        }
    }

    private void onAcceptClicked(View view) {
        // Comparing against the constant means a null flag takes the else branch and closes the
        // screen.
        if (Boolean.FALSE.equals(eulaReadOnly)) {
            requestEulaAcceptance();
        } else {
            finish();
        }
    }

    private void requestEulaAcceptance() {
        getLoadingView().setVisibility(View.VISIBLE);
        getStatusText().setVisibility(View.VISIBLE);
        getStatusText().setText(R.string.RequestingJoin);

        JTRepository.eula(this, new JTRepository.OnServiceResponse() {
            @Override
            public void success() {
                getLoadingView().setVisibility(View.GONE);
                getStatusText().setVisibility(View.GONE);
                TrackPreferences p = new TrackPreferences(EulaActivity.this);
                // The flag is set before LauncherActivity starts, and finish() then takes this
                // screen off the back stack.
                p.setIsEulaPrompt(false);
                Intent i = new Intent(EulaActivity.this, LauncherActivity.class);
                startActivity(i);
                finish();
            }

            @Override
            public void error(String msg) {
                getLoadingView().setVisibility(View.GONE);
                getStatusText().setVisibility(View.GONE);
                // The button keeps its listener, so pressing it again retries the request.
                ErrorReporter.showError(msg, EulaActivity.this);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_eula);

        loadingView = findViewById(R.id.loadingPanel);
        statusText = findViewById(R.id.loadingText);

        webView = findViewById(R.id.webView);

        Bundle b = getIntent().getExtras();
        // Bundle.getBoolean returns false when the key is absent.
        eulaReadOnly = b.getBoolean("displayTermsOfUseReadOnly");

        // Both calls use the view fields bound above, so they must come after those lookups.
        loadEulaPage();
        setupAcceptButton();
    }
}
