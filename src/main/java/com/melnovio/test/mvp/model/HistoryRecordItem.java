/*
 * Serializable holder for the result of one speed test: start timestamp, ping delay, and upload
 * and download speeds, read back by the history list rows. It is passed whole to the detail screen
 * when a history row is tapped.
 */
package com.melnovio.test.mvp.model;

import java.io.Serializable;

public class HistoryRecordItem implements Serializable {

    // The timestamp of when testing started
    private long testTimeStamp;

    // The delay time
    private long delayTime;

    /**
     * Raw upload speed as a number; the history row turns it into text through
     * NetworkUtil.formatSpeed.
     */
    private double uploadValue;

    private double downloadValue;

    private int networkType = 0;

    public long getTestTimeStamp() {
        return testTimeStamp;
    }

    public void setTestTimeStamp(long testTimeStamp) {
        this.testTimeStamp = testTimeStamp;
    }

    public long getDelayTime() {
        return delayTime;
    }

    public void setDelayTime(long delayTime) {
        this.delayTime = delayTime;
    }

    public double getUploadValue() {
        return uploadValue;
    }

    public void setUploadValue(double uploadValue) {
        this.uploadValue = uploadValue;
    }

    public double getDownloadValue() {
        return downloadValue;
    }

    public void setDownloadValue(double downloadValue) {
        this.downloadValue = downloadValue;
    }
}
