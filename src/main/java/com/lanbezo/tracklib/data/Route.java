/*
 * A route's key and name, two status flags, and a Command.
 */
package com.lanbezo.tracklib.data;

public class Route {

    public long _key;
    public String _name;
    public boolean _finished;
    public boolean _orderUploaded;
    public Command _command;


}
