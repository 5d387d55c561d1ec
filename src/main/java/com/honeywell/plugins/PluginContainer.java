/*
 * FrameLayout that holds the plugin views, with drawing switched on so its draw methods run.
 */
package com.honeywell.plugins;

import android.content.Context;
import android.widget.FrameLayout;

public class PluginContainer extends FrameLayout {

	public PluginContainer(Context context) {
		super(context);
		setWillNotDraw(false);
	}
}
