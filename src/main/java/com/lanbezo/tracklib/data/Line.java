package com.lanbezo.tracklib.data;

/** A delivery's line: a product, how many are due and how many the receiver accepted. */
public class Line {
    public long _key;
    public String _name;
    public String _product_no;
    public String _desc;
    public int _qty_target;
    public int _qty_accept;
    /** Null when the server gave no loaded quantity. */
    public Integer _qty_loaded;

    /** Whether the whole quantity is accepted (for a line with plates: every plate scanned). */
    public boolean isScanCompleted() {
        return _qty_accept == _qty_target;
    }
}
