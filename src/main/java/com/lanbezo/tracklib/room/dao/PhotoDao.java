/*
 * Declares the storage operations on photo rows, most of them keyed by a signature id: single-row
 * writes, bulk updates, removal and clearing of the table, and reads of photos, their paths,
 * unsynced entries and a count.
 */
package com.lanbezo.tracklib.room.dao;

import com.lanbezo.tracklib.room.entity.Photo;

import java.util.List;

public interface PhotoDao {

    void insert(Photo photo);

    void delete(Photo photo);

    void update(Photo photo);

    void updatePhoto(String filename, boolean uploaded);

    void updateActivePhoto(long signatureId);

    void deleteFromSignature(long signatureId);

    void nukeTable();

    List<Photo> getAllPhotos();

    List<String> getPhotosPath(long signatureId);

    List<String> getPhotosPathWithoutOrder(long signatureId);

    List<Photo.UnSyncPhoto> getPhotosUnsynced();

    int getNewPhotosCount(long signatureId);
}
