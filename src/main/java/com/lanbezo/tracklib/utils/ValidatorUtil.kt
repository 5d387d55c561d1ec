package com.lanbezo.tracklib.utils

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.widget.Toast

/**
 * Only allows non-negative integers in the EditText. Clears it if only whitespace is entered.
 * Runs a callback whenever a valid input is entered.
 */
fun getValidatorNumericEditText(context: Context, errorMessage: String, callback: () -> Unit): TextWatcher =
    object : TextWatcher {
        // Last accepted value, written back when the input is rejected; starts as "0".
        private var text: String = "0"

        override fun afterTextChanged(s: Editable) {
            if (s.toString().isEmpty()) return
            // Trim trailing and leading
            val trimmed: String = s.toString().trim { it <= ' ' }
            // Clear the field if it becomes blank
            if (trimmed.length == 0) {
                // Replacing the text runs afterTextChanged again; the empty result then stops at
                // the first check.
                s.replace(0, s.length, "")
                return
            }
            try {
                // Parses the untrimmed text, so surrounding spaces or values beyond Int range also
                // fail and revert to the last value.
                val value = s.toString().toInt()
                if (value < 0) throw NumberFormatException()
                callback()
                text = s.toString()
            } catch (nfe: NumberFormatException) {
                // Restore the last valid input
                s.replace(0, s.length, text)
                Toast.makeText(context, errorMessage, Toast.LENGTH_SHORT).show()
            }
        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
    }
