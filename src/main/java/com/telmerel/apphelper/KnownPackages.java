/*
 * Package names for which loadFromJson first tries a bundled drawable icon.
 */
package com.telmerel.apphelper;

public final class KnownPackages {

    public static final String PACKAGES[] = {
        "com.telmerel.remote.control.tv",
        "com.telmerel.crack.wifi.simulator",
    };
}
