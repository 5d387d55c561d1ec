/*
 * Declares the storage operations on plates: writes on the stored Plate entity, scan-state updates
 * by plate key, and queries that return the separate data-layer Plate type, filtered by delivery
 * key, line key, plate text and scanned state.
 */
package com.lanbezo.tracklib.room.dao;

import com.lanbezo.tracklib.room.entity.Plate;

import java.util.List;

public interface PlateDao {

    void insert(Plate plate);

    void delete(Plate plate);

    void update(Plate plate);

    int updateScannedPlate(long plateKey, boolean scanned);

    void insertPlate(long lineKey, String plate);

    void resetPlate(long signatureId);

    void nukeTable();

    void clearPending();

    List<Plate> getAllPlates();

    List<com.lanbezo.tracklib.data.Plate> getPlatsByDeliveryAndLine(Long deliveryKey, Long lineKey);

    List<com.lanbezo.tracklib.data.Plate> getPlates(Long deliveryKey, Long lineKey, String plate, Boolean scanned);
}
