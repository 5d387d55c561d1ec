/*
 * A plate's text, its key and line key, and whether scanned.
 */
package com.lanbezo.tracklib.data;

public class Plate {
    public long line_key;
    public long plate_key;
    public String plate;

    public boolean scanned;
}
