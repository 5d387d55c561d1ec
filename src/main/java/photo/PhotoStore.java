package photo;

import android.content.Context;

import com.lanbezo.tracklib.data.Signature;
import com.lanbezo.tracklib.room.TrackDB;
import com.lanbezo.tracklib.room.entity.Photo;

/** The photos of the signature being taken, in the photo table. */
public final class PhotoStore {
    private PhotoStore() {
    }

    /** Stores the photo at path for the signature being taken, not uploaded yet. */
    public static void addPhoto(Context context, String path) {
        Photo photo = new Photo();
        photo.setSignatureId(Signature.NEW);
        photo.setPath(path);
        TrackDB.getInstance(context).getPhotoDao().insert(photo);
    }
}
