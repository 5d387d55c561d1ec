/*
 * Listener for close requests and for plugin views being added or removed.
 */
package com.honeywell.plugins;

public interface PluginCallback {
	void onCloseRequested();

	void onPluginRemoved(PluginView plugin);

	void onPluginAdded(PluginView plugin);
}
