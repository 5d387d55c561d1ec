package com.lanbezo.tracklib.room.dao;

import com.lanbezo.tracklib.room.entity.Site;

import java.util.List;

public interface SiteDao {

    /** Replaces a stored site with the same key. */
    void insertAll(List<Site> sites);

    /** Null when no site has this key. */
    Site getFromId(long key);

    void nukeTable();
}
