/*
 * Mutable bean for one saved history entry with a MAC, an IP and a name, all null until set;
 * WolHistoryRepository persists them in that order.
 */
package com.zennora.analyzer.booster.mvp.data.bean;

public class WolHistoryItem {

    private String mac;
    private String ip;
    private String name;

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
