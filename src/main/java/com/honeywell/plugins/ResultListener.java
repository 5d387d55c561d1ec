package com.honeywell.plugins;

/**
 * Marker interface with no methods. Plugins keep a list of these through addResultListener.
 */
public interface ResultListener {

}
