/*
 * Reads a stop's deliveries and a delivery's lines from TrackDB.getInstance. Both delivery lookups
 * use the same fetchDelivery query with different filters left null, and every delivery they
 * return goes through complete, which sets its type from db_type and loads its plates. Lines are
 * copied from stored rows into new Line objects.
 */
package x3

import android.content.Context
import com.lanbezo.tracklib.data.Delivery
import com.lanbezo.tracklib.data.DeliveryType
import com.lanbezo.tracklib.data.Line
import com.lanbezo.tracklib.room.TrackDB

/** A stop's deliveries, with their type and plates, and a delivery's lines. */
object DeliveryRepository {

    /**
     * Filtered by stop key alone; onEach completes each delivery in place and returns the same
     * list.
     */
    fun getDeliveries(context: Context, stopKey: Long): List<Delivery> =
        TrackDB.getInstance(context).deliveryDao.fetchDelivery(stopKey, null, null)
            .onEach { complete(context, it) }

    /** The delivery with this key, or null when it is no longer stored. */
    fun getDelivery(context: Context, key: Long): Delivery? =
        TrackDB.getInstance(context).deliveryDao.fetchDelivery(null, key, null).firstOrNull()
            ?.also { complete(context, it) }

    fun getLines(context: Context, deliveryKey: Long): List<Line> =
        TrackDB.getInstance(context).lineDao.getFromDelivery(deliveryKey).map {
            // A null key, target quantity or accepted quantity becomes 0, so a row with no
            // accepted quantity reads as 0 accepted; qtyLoaded is copied unchanged.
            Line().apply {
                _key = it.key ?: 0
                _name = it.name
                _product_no = it.productNo
                _desc = it.desc
                _qty_target = it.qtyTarget ?: 0
                _qty_accept = it.qtyAccept ?: 0
                _qty_loaded = it.qtyLoaded
            }
        }

    private fun complete(context: Context, delivery: Delivery) {
        delivery.type = DeliveryType.from(delivery.db_type)
        delivery.plates = TrackDB.getInstance(context).plateDao.getPlates(delivery.id, null, null, null)
        // Derived from the plate list just loaded, so hasPlates is true only when at least one
        // plate is stored for delivery.id.
        delivery.hasPlates = delivery.plates.isNotEmpty()
    }
}
