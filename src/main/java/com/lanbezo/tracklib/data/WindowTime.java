package com.lanbezo.tracklib.data;

/** One span of a stop's delivery window, in seconds of the day. */
public class WindowTime {
    public long startSec;
    public long endSec;
}
