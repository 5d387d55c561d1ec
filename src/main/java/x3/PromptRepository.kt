package x3

import android.content.Context
import com.lanbezo.tracklib.data.Prompt
import com.lanbezo.tracklib.room.TrackDB

/** The messages the server sent with the route. */
object PromptRepository {

    /** The stored prompt of this type, or null when the server sent none. */
    fun getPrompt(context: Context, type: Prompt.Type): Prompt? =
        TrackDB.getInstance(context).promptDao.getPromptTypeValue(type.name)?.toDataPrompt()
}
