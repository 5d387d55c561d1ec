package store;

import android.content.Context;

import com.lanbezo.tracklib.data.Signature;
import com.lanbezo.tracklib.room.TrackDB;
import com.lanbezo.tracklib.room.dao.SignatureDao;
import com.lanbezo.tracklib.room.entity.SignatureKt;
import com.lanbezo.tracklib.room.entity.Stop;

import java.util.Date;

import app.support.DateFormatter;

/**
 * The signature being taken: the signature row whose id is Signature.NEW, with the photos taken
 * for it. Saving stores it under a new id as its stop's signature and starts a blank one.
 */
public final class SignatureStore {
    public static final SignatureStore instance = new SignatureStore();

    private SignatureStore() {
    }

    /** The signature being taken; a blank one while none is stored. */
    public Signature getSignature(Context context) {
        com.lanbezo.tracklib.room.entity.Signature row = dao(context).getFromId(Signature.NEW);
        return row == null ? new Signature() : SignatureKt.asDataModel(row);
    }

    public void setNote(Context context, long id, String note) {
        com.lanbezo.tracklib.room.entity.Signature row = row(context, id);
        row.setNote(note);
        dao(context).insert(row);
    }

    public void setSignee(Context context, String signee) {
        com.lanbezo.tracklib.room.entity.Signature row = row(context, Signature.NEW);
        row.setSignee(signee);
        dao(context).insert(row);
    }

    /**
     * Signs the stop with the signature being taken and the image at path: the signature is
     * stored, not uploaded, under a new id that its photos and the stop take. Returns that id.
     */
    public long save(Context context, long stopKey, String path) {
        TrackDB db = TrackDB.getInstance(context);
        return db.runInTransaction(() -> {
            com.lanbezo.tracklib.room.entity.Signature row = row(context, Signature.NEW);
            row.setId(0);
            row.setPath(path);
            row.setSigned(DateFormatter.INSTANCE.formatTimestamp(new Date()));
            row.setUploaded(0);
            long id = db.getSignatureDao().insert(row);
            com.lanbezo.tracklib.room.entity.Signature blank = new com.lanbezo.tracklib.room.entity.Signature();
            blank.setId(Signature.NEW);
            db.getSignatureDao().insert(blank);
            db.getPhotoDao().updateActivePhoto(id);
            Stop stop = db.getStopDao().getFromId(stopKey);
            stop.setSignatureKey(id);
            db.getStopDao().update(stop);
            return id;
        });
    }

    /** The stored row with this id, or a blank row that will take it. */
    private static com.lanbezo.tracklib.room.entity.Signature row(Context context, long id) {
        com.lanbezo.tracklib.room.entity.Signature row = dao(context).getFromId(id);
        if (row == null) {
            row = new com.lanbezo.tracklib.room.entity.Signature();
            row.setId(id);
        }
        return row;
    }

    private static SignatureDao dao(Context context) {
        return TrackDB.getInstance(context).getSignatureDao();
    }
}
