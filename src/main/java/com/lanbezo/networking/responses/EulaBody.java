/*
 * Pairs a name with a version, both set only by the constructor.
 */
package com.lanbezo.networking.responses;

public class EulaBody {

    private String name;
    private String version;

    public EulaBody(String name, String version) {
        this.name = name;
        this.version = version;
    }

}
