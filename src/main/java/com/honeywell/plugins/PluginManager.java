/*
 * Static registry shared across the process: it holds the plugin views and the callbacks, builds
 * the container that shows the views, and fans events out to them. Frames, results and refreshes
 * reach the views only while the active flag is set; startAll sets it and stopAll clears it while
 * activating or deactivating every view. Adding or removing a view notifies every callback, which
 * is how HSMDecodeComponent knows to rebuild its children, and close requests from a view go to
 * every callback too.
 */
package com.honeywell.plugins;

import android.content.Context;
import android.widget.FrameLayout;

import barcode.ScanResult;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import logging.Logger2;

public abstract class PluginManager {

	/**
	 * Synchronized wrappers: each single call is locked, and the dispatch loops hold the list's
	 * own lock while they iterate.
	 */
	private static List<PluginCallback> callbacks = Collections.synchronizedList(new ArrayList<PluginCallback>());
	private static List<PluginView> pluginViews = Collections.synchronizedList(new ArrayList<PluginView>());
	/**
	 * Only the most recently created container is kept.
	 */
	private static PluginContainer container = null;
	private static boolean active = false;

	public static PluginContainer createContainer(Context context) {
		try {
			// A view can have only one parent, so each plugin view is taken out of the previous
			// container before it is added to the new one.
			if (container != null)
				for (Iterator<PluginView> i = pluginViews.iterator(); i.hasNext(); container.removeView(i.next()));
			container = new PluginContainer(context);
			FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.MATCH_PARENT);
			for (Iterator<PluginView> i = pluginViews.iterator(); i.hasNext(); container.addView(i.next(), lp));
			return container;
		} catch (Exception e) {
			Logger2.logException(e);
		}
		return null;
	}

	public static void refreshPlugins() {
		try {
			synchronized (pluginViews) {
				if (pluginViews != null)
					for (Iterator<PluginView> i = pluginViews.iterator(); i.hasNext();) {
						PluginView pluginview = i.next();
						if (active)
							pluginview.onRefresh();
					}
			}
		} catch (Exception e) {
			Logger2.logException(e);
		}
	}

	public static void addPluginView(PluginView pluginview) {
		try {
			// Duplicates are ignored; a view added while the manager is active is activated at
			// once, matching the views that startAll started.
			if (pluginViews.contains(pluginview))
				return;
			pluginViews.add(pluginview);
			if(active)
				pluginview.onActivate();
			synchronized (callbacks) {
				for (Iterator<PluginCallback> i = callbacks.iterator(); i.hasNext(); i.next().onPluginAdded(pluginview))
					;
			}
		} catch (Exception e) {
			Logger2.logException(e);
		}
	}

	public static void addCallback(PluginCallback callback) {
		try {
			callbacks.add(callback);
		} catch (Exception e) {
			Logger2.logException(e);
		}
	}

	public static void dispatchFrame(byte[] data, int w, int h) {
		try {
			synchronized (pluginViews) {
				for (Iterator<PluginView> i = pluginViews.iterator(); i.hasNext();) {
					PluginView pluginview = i.next();
					// The flag is checked for each view inside the loop, so while stopped nothing
					// is delivered, even though the views stay registered.
					if (active) {
						pluginview.onFrame(data, w, h);
					}
				}
			}
		} catch (Exception e) {
			Logger2.logException(e);
		}
	}

	public static void dispatchResults(ScanResult[] results) {
		try {
			synchronized (pluginViews) {
				for (Iterator<PluginView> i = pluginViews.iterator(); i.hasNext();) {
					PluginView pluginview = i.next();
					if (active)
						pluginview.onResults(results);
				}
			}
		} catch (Exception e) {
			Logger2.logException(e);
		}
	}

	public static void notifyCloseRequested() {
		try {
			for (Iterator<PluginCallback> i = callbacks.iterator(); i.hasNext(); i.next().onCloseRequested())
				;
		} catch (Exception e) {
			Logger2.logException(e);
		}
	}

	public static void removePluginView(PluginView pluginview) {
		try {
			// The view is deactivated first, and callbacks hear of the removal only after it has
			// left both the list and the container, so a rebuild no longer includes it.
			pluginview.onDeactivate();
			if (pluginViews != null) {
				pluginViews.remove(pluginview);
				if (container != null)
					container.removeView(pluginview);
				synchronized (callbacks) {
					for (Iterator<PluginCallback> i = callbacks.iterator(); i.hasNext(); i.next().onPluginRemoved(pluginview))
						;
				}
			}
		} catch (Exception e) {
			Logger2.logException(e);
		}
	}

	public static void removeCallback(PluginCallback callback) {
		try {
			callbacks.remove(callback);
		} catch (Exception e) {
			Logger2.logException(e);
		}
	}

	public static void startAll() {
		try {
			active = true;
			synchronized (pluginViews) {
				for (Iterator<PluginView> i = pluginViews.iterator(); i.hasNext();) {
					PluginView view = i.next();
					view.onActivate();
				}
			}
		} catch (Exception e) {
			Logger2.logException(e);
		}
	}

	public static void stopAll() {
		try {
			active = false;
			synchronized (pluginViews) {
				for (Iterator<PluginView> i = pluginViews.iterator(); i.hasNext();) {
					PluginView view = i.next();
					view.onDeactivate();
				}
			}
		} catch (Exception e) {
			Logger2.logException(e);
		}
	}

}
