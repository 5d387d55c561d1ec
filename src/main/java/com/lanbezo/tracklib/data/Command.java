/*
 * Names the two commands that a Route can carry in its field.
 */
package com.lanbezo.tracklib.data;

public enum Command {
    ROUTES_GOTO,
    ROUTE_UPDATE
}
