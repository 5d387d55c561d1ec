/*
 * Base class for plugin views that PluginManager drives through empty hook methods for frames,
 * results, refreshes and activation; subclasses override the hooks they need. Each view also keeps
 * its own list of result listeners and a plugin type that starts as DEFAULT.
 */
package com.honeywell.plugins;

import android.content.Context;
import android.widget.FrameLayout;

import barcode.ScanResult;

import java.util.ArrayList;
import java.util.List;

public abstract class PluginView extends FrameLayout {

	private List<ResultListener> resultListeners = new ArrayList<>();
    private PluginType pluginType;

	public enum PluginType{
		DEFAULT,
		AR,
		PANAROMIC,
		WINDOWING_TARGETING,
		AR_STOCK,
		AR_PRICELABEL,
		ADVOCR
	}
	
	public PluginView(Context context) {
		super(context);
		pluginType = PluginType.DEFAULT;
		// FrameLayout skips its own onDraw by default; this turns drawing on for subclasses such
		// as OverlayView.
		setWillNotDraw(false);
	}

	public final void addResultListener(ResultListener listener) {
		// Adding the same listener twice leaves a single entry.
		if (!resultListeners.contains(listener))
			resultListeners.add(listener);
	}

	protected final void requestClose() {
		PluginManager.notifyCloseRequested();
	}
	
	protected void onResults(ScanResult[] results) {}

	protected void onRefresh() {}

	protected void onFrame(byte[] data, int width, int height) {}

	protected void onActivate() {}
	
	protected void onDeactivate() {}
	
	public PluginType getPlugInType() {
		return pluginType;
	}

	public final List<ResultListener> getResultListeners() {
		return resultListeners;
	}

	public final void removeResultListener(ResultListener listener) {
		resultListeners.remove(listener);
	}
	
	protected void setPluginType(PluginType pluginType) {
		this.pluginType = pluginType;
	}
}
