/*
 * Plain record of one LAN host: text fields start as "---", type as 0 and marked as false.
 */
package com.zennora.analyzer.booster.mvp.data.bean;

/**
 * 保存局域网内的主机信息
 */

public class DeviceInfo {
    public String ip = "---";
    public String mac = "---";
    public String brand = "---";
    public String model = "---";
    public String vendor = "---";
    public String hostname = "---";
    public int type = 0;
    public boolean marked;
}
