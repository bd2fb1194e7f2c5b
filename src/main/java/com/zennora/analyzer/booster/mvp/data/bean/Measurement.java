/*
 * Holds one reading of signal level, channel and frequency, each zero until set.
 */
package com.zennora.analyzer.booster.mvp.data.bean;

/**
 * 保存连接的AP信息
 */

public class Measurement {

    public double level;
    public int channel;
    public double frequency;

}
