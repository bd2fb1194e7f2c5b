package com.zennora.analyzer.booster.mvp.activity.contract;

/**
 * The wake-on-LAN view's callback (MainView.setMainListener).
 */
public interface WakeCallback {
}
