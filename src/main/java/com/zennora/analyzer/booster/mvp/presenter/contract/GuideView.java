/*
 * Presenter contract with one call: show the guide for a Marker.
 */
package com.zennora.analyzer.booster.mvp.presenter.contract;

import com.zennora.analyzer.booster.mvp.activity.contract.Marker;

public interface GuideView {
    void showGuide( Marker marker );
}
