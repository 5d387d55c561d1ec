package com.lanbezo.tracklib.room;

/** Lets tests of other packages close the database that a test opened. */
public final class Databases {
    private Databases() {
    }

    public static void reset() {
        TrackDB.reset();
    }
}
