package com.zennora.netdiscovery.data;

import java.io.Serializable;

/**
 * One host found on the local network: its address, its MAC (null when the ARP table has none),
 * host name, vendor (from the MAC's OUI) and system, each null when unknown.
 */
public class HostInfo implements Serializable {

    /**
     * Kept fixed so that a serialized host still reads back after compatible field changes.
     */
    private static final long serialVersionUID = 1L;

    public String ipAddress;
    public String hardwareAddress;
    public String hostname;
    public String vendor;
    public String os;
}
