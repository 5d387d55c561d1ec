package com.lanbezo.tracklib.room.dao;

import com.lanbezo.tracklib.room.entity.Line;

import java.util.List;

public interface LineDao {

    /** Replaces a stored line with the same key. */
    void insertAll(List<Line> lines);

    /** Null when no line has this key. */
    Line getFromId(long key);

    /** The lines of this delivery, by key. */
    List<Line> getFromDelivery(long deliveryKey);

    /** Deletes the lines whose delivery is no longer stored. */
    void clearPending();

    void nukeTable();
}
