package com.zennora.analyzer.booster.mvp.presenter;

import android.app.Activity;

import com.zennora.analyzer.booster.common.util.Navigator;
import com.zennora.analyzer.booster.common.util.PreferenceManager;
import com.zennora.analyzer.booster.mvp.activity.contract.Marker;
import com.zennora.analyzer.booster.mvp.presenter.contract.GuideView;

/**
 * The home screen's presenter: the guide until it has been completed once.
 */
public class MainPresenter implements GuideView {

    @Override
    public void showGuide( Marker marker ) {
        if ( PreferenceManager.getInstance().getInt( "guide_times", 0 ) == 0 ) {
            Navigator.openGuide( (Activity) marker );
        }
    }
}
