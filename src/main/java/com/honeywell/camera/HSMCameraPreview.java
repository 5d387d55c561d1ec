/*
 * Full-screen activity that shows the preview layout holding an HSMDecodeComponent and asks for
 * the camera permission if it is not yet granted. onCreate sets the window flags, requests the
 * permission, then inflates the layout; a grant inflates it again and picks up the new component,
 * while a denial closes the activity. The component's preview is turned on in onResume and off in
 * onStop. Plugin events are heard only between onStart and onStop, and a close request then
 * releases the overlay, stops every plugin and finishes.
 */
package com.honeywell.camera;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import barcode.ResourceUtils;

import com.honeywell.barcode.HSMDecodeComponent;
import com.honeywell.plugins.PluginCallback;
import com.honeywell.plugins.PluginManager;
import com.honeywell.plugins.PluginView;

import overlay.OverlayManager;

import res.R;

import logging.Logger2;

public class HSMCameraPreview extends Activity implements PluginCallback {

	HSMDecodeComponent decodeComponent;

	private void requestCameraPermission() {
		Logger2.logCall();
		try {
			// Window features must be requested before setContentView, which is why onCreate calls
			// this ahead of showPreviewLayout.
			requestWindowFeature(Window.FEATURE_NO_TITLE);
			getWindow()
					.setFlags(
							WindowManager.LayoutParams.FLAG_FULLSCREEN,
							WindowManager.LayoutParams.FLAG_FULLSCREEN);
			getWindow().addFlags(
					WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
			if (ContextCompat.checkSelfPermission(this,
					Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
				// Request code 0 is the one onRequestPermissionsResult handles; after this
				// returns, onCreate still shows the layout.
				ActivityCompat.requestPermissions(this,
						new String[] { Manifest.permission.CAMERA }, 0);
				return;
			}
		} catch (Exception e) {
			Logger2.logException(e);
		}
	}

	private void showPreviewLayout() {
		// The layout is resolved by its name, hsm_preview, at run time through ResourceUtils.
		setContentView(ResourceUtils.getIdentifier(getApplication(),
				"layout", "hsm_preview"));
	}

	@Override
	public void onCloseRequested() {
		OverlayManager.getInstance(this).release();
		PluginManager.stopAll();
		this.finish();
	}

	@Override
	public void onPluginRemoved(PluginView plugin) {

	}

	@Override
	public void onPluginAdded(PluginView plugin) {

	}
	@Override
	public void onBackPressed() {
		Logger2.logCall();
		OverlayManager.getInstance(getApplicationContext()).close();
		try {
			finish();
		} catch (Exception e) {
			Logger2.logException(e);
		}
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		Logger2.logCall();
		try {
			super.onCreate(savedInstanceState);
			requestCameraPermission();
			showPreviewLayout();
			decodeComponent = findViewById(R.id.hsm_decodeComponent);
		} catch (Exception e) {
			Logger2.logException(e);
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode,
			String permissions[], int[] grantResults) {
		switch (requestCode) {
		// Granted: the layout is inflated again, with its new decode component. Denied or an
		// empty result: the activity closes through onBackPressed.
		case 0: {
			if (grantResults.length > 0
					&& grantResults[0] == PackageManager.PERMISSION_GRANTED) {
				showPreviewLayout();
				decodeComponent = findViewById(R.id.hsm_decodeComponent);
			} else {
				onBackPressed();
			}
			return;
		}
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		decodeComponent.setPreviewActive(true);
	}

	@Override
	public void onStart() {
		super.onStart();
		PluginManager.addCallback(this);
	}

	@Override
	public void onStop() {
		super.onStop();
		decodeComponent.setPreviewActive(false);
		PluginManager.removeCallback(this);
	}

}
