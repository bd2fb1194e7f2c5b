/*
 * Only defines Ranges, which splits channels into 2G and 5G groups.
 */
package com.zennora.analyzer.booster.mvp.data.bean;

public class ChannelInfo {

    public enum Ranges {
        Channel_2G, Channel_5G
    }
}
