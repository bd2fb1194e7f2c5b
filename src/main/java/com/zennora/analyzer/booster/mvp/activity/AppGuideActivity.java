/*
 * Guide screen with no toolbar, no title and no setup work of its own. All of its behavior is in
 * onStartClick, a View click handler. It raises a completion count kept in the "guide_times"
 * preference, asks the application to finish every activity it tracks, opens the main screen and
 * finishes itself. The count persists across launches, so other code can tell how often the guide
 * was finished.
 */
package com.zennora.analyzer.booster.mvp.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.zennora.analyzer.booster.RouterApplication;
import com.zennora.analyzer.booster.common.util.Navigator;
import com.zennora.analyzer.booster.common.util.PreferenceManager;
import com.zennora.analyzer.booster.mvp.activity.base.BaseActivity;
import com.zennora.analyzer.databinding.ActivityAppGuideBinding;
import com.wifibestusas.speedusas.wifibester.wifibestusa.R;

public class AppGuideActivity extends BaseActivity<ActivityAppGuideBinding> {
    @Override
    protected void initViews( Bundle savedInstanceState ) {

    }

    @Override
    protected void setListeners() {

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    public void onStartClick( View view ) {
        // Reads the stored count, which is 0 if it was never written, and stores it plus one, so
        // the first completion stores 1 and the third stores 3.
        int guideTimes = PreferenceManager.getInstance().getInt( "guide_times", 0 );
        PreferenceManager.getInstance().putInt( "guide_times", guideTimes + 1 );
        // Closes the activities the application tracks before the main screen is opened, so the
        // main screen starts as a fresh entry rather than on top of the guide's back stack.
        RouterApplication.getInstance().finishAllActivities();
        Navigator.openMain( this );
        finish();
    }

    @Override
    protected void readIntentExtras() {

    }

    @Override
    protected Toolbar getToolbar() {
        return null;
    }

    @Override
    protected String getToolbarTitle() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_app_guide;
    }
}
