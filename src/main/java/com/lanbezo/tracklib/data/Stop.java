package com.lanbezo.tracklib.data;

import java.util.List;

/**
 * A stop as the route screen lists it: its site's name and address, its number of deliveries and
 * its delivery window (display and times are filled by StopRepository.obtainWindowTime).
 */
public class Stop {
    public long id;
    public String name;
    public String address;
    public int delivery_count;
    public Integer window_id;
    public Integer sort;
    public String windowDisplay;
    public List<WindowTime> windowTimeList;

    /** Whether the stop has its place in the route's order. */
    public boolean isOrdered() {
        return sort != null;
    }
}
