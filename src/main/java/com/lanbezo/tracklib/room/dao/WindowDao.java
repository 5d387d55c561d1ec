/*
 * Declares the window table's writes, full read and clear, plus a lookup of one window's display
 * text by id.
 */
package com.lanbezo.tracklib.room.dao;

import com.lanbezo.tracklib.room.entity.Window;

import java.util.List;

public interface WindowDao {

    long insert(Window window);

    void update(Window window);

    void delete(Window window);

    List<Window> getAllWindows();

    String getDisplay(Integer id);

    void nukeTable();
}
