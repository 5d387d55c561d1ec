package com.lanbezo.tracklib.room;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.lanbezo.tracklib.room.dao.CrumbDao;
import com.lanbezo.tracklib.room.dao.DeliveryDao;
import com.lanbezo.tracklib.room.dao.LineDao;
import com.lanbezo.tracklib.room.dao.PhotoDao;
import com.lanbezo.tracklib.room.dao.PlateDao;
import com.lanbezo.tracklib.room.dao.PromptDao;
import com.lanbezo.tracklib.room.dao.RouteDao;
import com.lanbezo.tracklib.room.dao.ServerSyncErrorDao;
import com.lanbezo.tracklib.room.dao.SignatureDao;
import com.lanbezo.tracklib.room.dao.SiteDao;
import com.lanbezo.tracklib.room.dao.StopDao;
import com.lanbezo.tracklib.room.dao.WindowDao;
import com.lanbezo.tracklib.room.dao.WindowTimeDao;

/**
 * The app's tracking database. Room builds TrackDB_Impl, found by name, which holds the schema.
 */
public abstract class TrackDB extends RoomDatabase {
    private static final String NAME = "track.db";

    private static volatile TrackDB instance;

    public abstract DeliveryDao getDeliveryDao();

    public abstract LineDao getLineDao();

    public abstract PhotoDao getPhotoDao();

    public abstract PlateDao getPlateDao();

    public abstract PromptDao getPromptDao();

    public abstract RouteDao getRouteDao();

    public abstract SignatureDao getSignatureDao();

    public abstract SiteDao getSiteDao();

    public abstract StopDao getStopDao();

    public abstract WindowDao getWindowDao();

    public abstract WindowTimeDao getWindowTimeDao();

    public abstract CrumbDao getCrumbDao();

    public abstract ServerSyncErrorDao getServerSyncErrorDao();

    /**
     * The one database of the process. Main-thread queries are allowed because the launcher
     * decides its first screen from the database in onCreate.
     */
    public static TrackDB getInstance(Context context) {
        if (instance == null) {
            synchronized (TrackDB.class) {
                if (instance == null) {
                    instance = Room.databaseBuilder(context.getApplicationContext(), TrackDB.class, NAME)
                            .allowMainThreadQueries()
                            .build();
                }
            }
        }
        return instance;
    }

    // Closes and forgets the instance, so the next getInstance opens the file again.
    static synchronized void reset() {
        if (instance != null) {
            instance.close();
            instance = null;
        }
    }
}
