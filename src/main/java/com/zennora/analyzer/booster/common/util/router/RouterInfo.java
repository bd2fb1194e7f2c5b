package com.zennora.analyzer.booster.common.util.router;

/**
 * The saved data of one router, looked up by its BSSID (RouterView.getRouterInfo).
 */
public class RouterInfo {
}
