/*
 * Declares the reads and writes on WindowTime records, including listing all records and listing
 * those tied to one window id.
 */
package com.lanbezo.tracklib.room.dao;

import com.lanbezo.tracklib.room.entity.WindowTime;

import java.util.List;

public interface WindowTimeDao {

    void insert(WindowTime windowTime);

    void update(WindowTime windowTime);

    void delete(WindowTime windowTime);

    List<WindowTime> getAllWindowTime();

    void nukeTable();

    List<WindowTime> getWindowTimeList(Long window_id);
}
