package com.lanbezo.tracklib.repository

import android.content.Context
import com.lanbezo.tracklib.data.Stop
import com.lanbezo.tracklib.data.WindowTime
import com.lanbezo.tracklib.room.TrackDB
import com.lanbezo.tracklib.room.entity.Site

/**
 * The stops of the stored route, in the three lists the route screen shows, and one stop (and its
 * site) by key.
 */
object StopRepository {

    /** The stop with this key, or null when it is no longer stored. */
    fun findStop(context: Context, stopKey: Long): com.lanbezo.tracklib.room.entity.Stop? =
        TrackDB.getInstance(context).stopDao.getFromId(stopKey)

    /** The site of the stop with this key (its name, address and phone), or null. */
    fun findSite(context: Context, stopKey: Long): Site? =
        findStop(context, stopKey)?.siteKey?.let { TrackDB.getInstance(context).siteDao.getFromId(it) }

    /** The stops still to do: not signed yet. */
    fun getStops(context: Context): List<Stop> =
        TrackDB.getInstance(context).stopDao.inTransitionStopNew.map(::toStop)

    /** The stops delivered: signed, and the signature sent to the server. */
    fun getDeliveries(context: Context): List<Stop> =
        TrackDB.getInstance(context).stopDao.completedStops.map(::toStop)

    /** The stops signed but not sent to the server yet. */
    fun getRouteStops(context: Context): List<Stop> =
        TrackDB.getInstance(context).stopDao.nonSyncedStops.map(::toStop)

    /** Fills the stop's window display and times from its window, and returns the stop. */
    fun obtainWindowTime(context: Context, stop: Stop): Stop {
        val db = TrackDB.getInstance(context)
        stop.windowDisplay = db.windowDao.getDisplay(stop.window_id)
        stop.windowTimeList = db.windowTimeDao.getWindowTimeList(stop.window_id?.toLong()).map {
            WindowTime().apply {
                startSec = it.startSec
                endSec = it.endSec
            }
        }
        return stop
    }

    private fun toStop(model: com.lanbezo.tracklib.room.entity.Stop.StopQueryModel) = Stop().apply {
        id = model.id
        name = model.deliveryName
        address = model.deliveryAddress
        delivery_count = model.deliveryCount ?: 0
        window_id = model.windowId
        sort = model.sort
    }
}
