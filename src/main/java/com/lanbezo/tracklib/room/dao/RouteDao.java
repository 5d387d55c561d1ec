package com.lanbezo.tracklib.room.dao;

import com.lanbezo.tracklib.room.entity.Route;

import java.util.List;

public interface RouteDao {

    /** Replaces a stored route with the same id. */
    void insertAll(List<Route> routes);

    List<Route> getAllRoutes();

    /** Null when no route has this id. */
    Route getFromId(long id);

    /** An unfinished route whose command is the given one, or null. */
    Route getFromCommand(String command);

    void nukeTable();
}
