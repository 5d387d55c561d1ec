/*
 * An empty abstract base type with no members of its own.
 */
package com.lanbezo.tracklib.data;

public abstract class TrackRecord {}
