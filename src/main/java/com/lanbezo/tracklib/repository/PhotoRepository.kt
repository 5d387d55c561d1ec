package com.lanbezo.tracklib.repository

import android.content.Context
import com.lanbezo.tracklib.data.Signature
import com.lanbezo.tracklib.room.TrackDB

object PhotoRepository {

    /** How many photos the signature being taken has. */
    fun photoNewCount(context: Context): Int =
        TrackDB.getInstance(context).photoDao.getNewPhotosCount(Signature.NEW)
}
