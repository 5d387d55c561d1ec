/*
 * Mutable route record with Room column names whose flags are stored as Int and turned into
 * Booleans by toDataRoute.
 */
package com.lanbezo.tracklib.room.entity

import androidx.room.ColumnInfo
import androidx.room.PrimaryKey
import com.lanbezo.tracklib.data.Command

class Route {

    @ColumnInfo(name = "id")
    @PrimaryKey
    var id: Long = 0

    @ColumnInfo(name = "command")
    var command: String? = null

    @ColumnInfo(name = "name")
    var name: String? = null

    @ColumnInfo(name = "finished")
    var finished: Int = 0

    @ColumnInfo(name = "order_uploaded")
    var orderUploaded: Int = 0

    fun toDataRoute(): com.lanbezo.tracklib.data.Route {
        val dataRoute = com.lanbezo.tracklib.data.Route()
        dataRoute._key = id
        dataRoute._name = name
        // A command string with no matching Command constant makes valueOf throw.
        dataRoute._command = if (command != null) Command.valueOf(command!!) else null
        // Only 1 gives true, so both 0 and 2 read as false.
        dataRoute._finished = finished == 1
        dataRoute._orderUploaded = orderUploaded == 1
        return dataRoute
    }

}
