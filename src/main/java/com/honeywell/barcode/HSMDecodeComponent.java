/*
 * Fills itself with the shared overlay and a fresh container of plugin views, and rebuilds both
 * whenever the plugin manager reports a plugin added or removed. Outside the layout editor it
 * registers as a plugin callback when built, and when detached it unregisters, detaches the
 * overlay and clears its children. Settings calls go to the DecodeManager singleton, fetched with
 * the application context.
 */
package com.honeywell.barcode;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.honeywell.plugins.PluginCallback;
import com.honeywell.plugins.PluginManager;
import com.honeywell.plugins.PluginView;

import overlay.OverlayManager;

public class HSMDecodeComponent extends FrameLayout implements PluginCallback {
	private Context context;
	private FrameLayout.LayoutParams layoutParams;
	private DecodeManager decodeManager = null;
	private OverlayManager overlay;

	public HSMDecodeComponent(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	/**
	 * All children are cleared first so that repeated rebuilds never stack containers;
	 * createContainer moves every registered plugin view into a new container, which is added last
	 * so that it sits above anything the overlay attached.
	 */
	private void rebuildViews() {
		removeAllViews();
		overlay = OverlayManager.getInstance(context);
		overlay.attach(this, layoutParams);
		addView(PluginManager.createContainer(context.getApplicationContext()),
				layoutParams);
	}

	private void init(Context context) {
		// In the layout editor only a placeholder label is shown, and no overlay, plugin callback
		// or decoder is set up.
		if (isInEditMode()) {
			TextView tv = new TextView(context);
			tv.setText("HSM Decode Component");
			tv.setTextColor(Color.RED);
			addView(tv);
			setBackgroundColor(Color.LTGRAY);
			return;
		} else {
			layoutParams = new FrameLayout.LayoutParams(
					LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
			this.context = context;
			PluginManager.addCallback(this);
			rebuildViews();

		}
		// Reached outside the layout editor only, where the native decoder can load.
		decodeManager = DecodeManager.getInstance(context
				.getApplicationContext());
		decodeManager.setContinuousMode(false);
	}

	@Override
	public void onCloseRequested() {
	}

	@Override
	public void onPluginRemoved(PluginView plugin) {
		// The rebuild that follows gives a container holding only the views that are still
		// registered.
		removeView(plugin);
		rebuildViews();
	}

	@Override
	public void onPluginAdded(PluginView plugin) {
		rebuildViews();
	}

	public void setPreviewActive(Boolean active) {
		overlay.setActive(active);
	}

	@Override
	protected void onDetachedFromWindow() {
		PluginManager.removeCallback(this);
		// No overlay is made in the layout editor.
		if (overlay != null) overlay.detach();
		removeAllViews();
		super.onDetachedFromWindow();
	}

	public void setFreezeMode(boolean option) {
		// The singleton is fetched again here, with the application context, so the same instance
		// is used whatever context built this view.
		decodeManager = DecodeManager.getInstance(context
				.getApplicationContext());
		decodeManager.setFreezeEnabled(option);
		decodeManager.setContinuousMode(false);
	}
}
