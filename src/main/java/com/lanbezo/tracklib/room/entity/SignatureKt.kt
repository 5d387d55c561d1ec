/*
 * Extension that copies a Room Signature into the data-layer Signature. The signed date string is
 * parsed on the way.
 */
@file:JvmName("SignatureKt")

package com.lanbezo.tracklib.room.entity

import x3.DateParser
import logging.Logger2
import java.text.ParseException

fun Signature.asDataModel() =
    com.lanbezo.tracklib.data.Signature().apply {
        _id = id
        _note = note
        _signee = signee
        _path = path

        // log but otherwise ignore signed dates that fail to parse
        try {
            // If parsing fails, _signed keeps the value the data Signature starts with.
            _signed = DateParser.parse(signed)
        } catch (se: ParseException) {
            Logger2.tag("ndb").error(se, "signed")
        }

        _crumb = crumb
        _reference = reference
    }
