/*
 * Declares the storage operations on stops. Writes cover whole entities, fields set by stop key,
 * sort order, removal by row id, a bulk cleanup and clearing signatures. Reads return either the
 * Stop entity or a StopQueryModel that pairs a stop with site and delivery data.
 */
package com.lanbezo.tracklib.room.dao;

import com.lanbezo.tracklib.room.entity.Stop;

import java.util.List;

public interface StopDao {

    void insert(Stop stop);

    void delete(Stop stop);

    void update(Stop stop);

    int deleteSignaturesAll();

    int deleteSignaturesNull();

    int deleteSignaturesNullFromStopKey(long stopKey);

    long insertEmptyRow();

    void updateStop(long stopKey, Integer siteKey, Long baseDeliveryKey, Long signatureKey);

    void insertStop(long stopKey, Integer siteKey, Long baseDeliveryKey, Long signatureKey);

    void updateSort(long stopKey, int sort);

    void deleteByRowID(long rowID);

    void removeChildless();

    void nukeTable();

    Stop.StopQueryModel fetchStop(long stopKey);

    List<Stop.StopQueryModel> getCompletedStops();

    List<Stop.StopQueryModel> getNonSyncedStops();

    List<Stop.StopQueryModel> getInTransitionStopNew();

    /** Null when no stop has this key. */
    Stop getFromId(long stopKey);

    List<Stop> getAllStops();

    boolean hasStopChange(long stopKey, long signatureId);
}
