package com.honeywell.plugins;

import barcode.ScanResult;

/**
 * Hears the decoded results. Plugins keep a list of these through addResultListener.
 */
public interface ResultListener {
	void onDecoded(ScanResult[] results);
}
