package com.lanbezo.tracklib.data;

/**
 * A message the server sends for the app to show, such as a route's status. Type and style are
 * stored by their constant names.
 */
public class Prompt {

    public enum Type {
        STATUS
    }

    public enum Style {
        INFO,
        WARNING,
        ERROR
    }

    public long _key;
    public Type _type;
    public String _code;
    public Style _style;
    public String _message;
}
