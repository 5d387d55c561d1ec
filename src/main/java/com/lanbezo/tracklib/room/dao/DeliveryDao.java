/*
 * Declares the data-access methods for delivery rows, with no bodies here: writes by entity or by
 * key and stop key, bulk clears, and reads that return entities, a key or a name.
 */
package com.lanbezo.tracklib.room.dao;

import com.lanbezo.tracklib.room.entity.Delivery;

import java.util.List;

public interface DeliveryDao {

    void insert(Delivery entity);

    void delete(Delivery entity);

    void update(Delivery entity);

    void signatureStop(long stopKey, int signing);

    void signatureDelivery(long key, int signing);

    void signatureDeliveryClear();

    void updateStopAndSigning(long stopKey);

    long insertEmptyRow();

    void insertDelivery(long key, long stopKey, int siteKey, String deliveryCd, String type);

    void updateDelivery(long key, long stopKey, int siteKey, String deliveryCd, String type);

    void deleteByKey(long key);

    void nukeTable();

    void clearPending();

    List<Delivery> getAllDeliveries();

    Delivery getFromId(long key);

    Delivery getByID(long key);

    Long getLastScheduledDelivery();

    String getSigningName();

    /**
     * Returns the data-layer Delivery type, not the entity imported above; its three search
     * arguments are boxed, so a caller may pass null for any of them.
     */
    List<com.lanbezo.tracklib.data.Delivery> fetchDelivery(Long searchStop, Long searchDelivery, String searchDeliveryCd);
}
