package routes;

import android.content.Context;

import com.lanbezo.tracklib.room.TrackDB;
import com.lanbezo.tracklib.room.entity.Stop;

/**
 * Looks up the stops of the stored route.
 */
public final class WindowTimeResolver {

    /** The stop with this key, or null when it is no longer stored. */
    public static Stop findStop(Context context, long stopKey) {
        return TrackDB.getInstance(context).getStopDao().getFromId(stopKey);
    }
}
