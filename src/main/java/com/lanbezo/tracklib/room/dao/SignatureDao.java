package com.lanbezo.tracklib.room.dao;

import com.lanbezo.tracklib.room.entity.Signature;

public interface SignatureDao {

    /** Stores the signature, replacing one with the same id, and returns its id. */
    long insert(Signature signature);

    /** Null when no signature has this id. */
    Signature getFromId(long id);

    void nukeTable();
}
