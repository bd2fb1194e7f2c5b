package com.zennora.analyzer.booster.mvp.activity.contract;

/**
 * Marks the activity that can show the first-run guide (GuideView.showGuide).
 */
public interface Marker {
}
