/*
 * Holds one int constant, vendor, inside the nested VendorIds class.
 */
package com.zennora.resource;

public final class ResourceIds {

    public static final class VendorIds {

        public static final int vendor = 0x7f0e0000;
    }
}
