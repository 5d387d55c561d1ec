package com.lanbezo.tracklib.data;

/**
 * A delivery as the stop screen lists it: its site's name and address and its number of lines.
 */
public class Delivery {
    public long id;
    public long stop_key;
    public String name;
    public String address;
    public String display;
    public String note;
    public String db_type;
    public int line_count;
}
