package com.zennora.analyzer.booster.mvp.activity.contract;

/**
 * The router view's status callback (RouterView.setListener).
 */
public interface StatusCallback {
}
