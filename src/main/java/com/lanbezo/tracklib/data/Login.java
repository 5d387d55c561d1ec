/*
 * Turns a short JSON text with server and user entries into a server and user name pair, giving
 * null when the text fails a shape check or cannot be parsed.
 */
package com.lanbezo.tracklib.data;

import json.JsonHelper;
import logging.Logger2;

public class Login {

    String _server;
    String _username;

    private Login(String server, String username) {
        _server = server;
        _username = username;
    }

    public static Login parse(String value) {
        try {
            // The shape check needs exactly eight double quotes, as in {"u":"a","s":"b"}, where
            // two quoted keys each have a quoted value, and both the u and s keys must appear.
            if (value.chars().filter(ch -> ch == '"').count() == 8 && value.contains("\"u\":\"") && value.contains("\"s\":\"")) {
                LoginInfo loginInfo = new JsonHelper().gson().fromJson(value, LoginInfo.class);
                // The s entry becomes the server and u the user name, matching the constructor's
                // server-first order.
                return new Login(loginInfo.s, loginInfo.u);
            } else
                return null;
        } catch (Exception e) {
            // Any failure, including a null value or malformed JSON, is logged and gives null.
            Logger2.tag("Login").error(e, "EXCEPTION");
            return null;
        }
    }

    public String getServer() {
        return _server;
    }

    public String getUsername() {
        return _username;
    }

    private class LoginInfo {
        String s;
        String u;
    }
}
