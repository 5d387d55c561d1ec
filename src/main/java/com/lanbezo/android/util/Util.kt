package com.lanbezo.android.util

import android.graphics.Color
import android.widget.TextView

object Util {
    /** A stop in order shows in black; one out of order while the route has an error, in red. */
    fun changeTextViewColorDependingOnOrder(textView: TextView, ordered: Boolean) {
        textView.setTextColor(if (ordered) Color.BLACK else Color.RED)
    }
}
