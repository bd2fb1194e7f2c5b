package com.zennora.analyzer.booster.mvp.activity;

import android.os.Bundle;
import android.support.v7.widget.SwitchCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CompoundButton;

import com.wifibestusas.speedusas.wifibester.wifibestusa.R;
import com.zennora.analyzer.booster.common.util.Navigator;
import com.zennora.analyzer.booster.common.util.PreferenceManager;
import com.zennora.analyzer.booster.common.util.SystemHelper;
import com.zennora.analyzer.booster.mvp.activity.base.BaseActivity;
import com.zennora.analyzer.databinding.SettingsBinding;

/**
 * Settings: the new-device notification and lock-screen switches (kept in the preferences file
 * "default"), and rows for rating, sharing, feedback and about us.
 */
public class SettingActivity extends BaseActivity<SettingsBinding> implements View.OnClickListener {

    /**
     * Both keys live in the preferences file "default". The notification switch is on when the key
     * is missing; the lock-screen switch is off.
     */
    public static final String KEY_NOTIFICATION = "new_device_notification";
    public static final String KEY_LOCK_SCREEN = "open_lock_screen";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected Toolbar getToolbar() {
        return binding.titleBinding.toolbar;
    }

    @Override
    protected String getToolbarTitle() {
        return getString( R.string.booster_settings );
    }

    @Override
    protected void readIntentExtras() {
    }

    @Override
    protected void initViews( Bundle savedInstanceState ) {
        keep( binding.notificationSwitch, KEY_NOTIFICATION, true );
        keep( binding.openLockScreenSwitch, KEY_LOCK_SCREEN, false );
    }

    /** Shows the switch's setting and saves each change of it. */
    private void keep( SwitchCompat view, final String key, boolean defValue ) {
        // setChecked runs before the listener is attached, so showing the stored value does not
        // write it back.
        view.setChecked( PreferenceManager.getInstance().getBoolean( "default", key, defValue ) );
        view.setOnCheckedChangeListener( new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged( CompoundButton button, boolean checked ) {
                // Each toggle is written at once; leaving the screen has no separate save step.
                PreferenceManager.getInstance().putBoolean( "default", key, checked );
            }
        } );
    }

    @Override
    protected void setListeners() {
        binding.rateUsRow.setOnClickListener( this );
        binding.shareRow.setOnClickListener( this );
        binding.feedbackRow.setOnClickListener( this );
        binding.aboutRow.setOnClickListener( this );
    }

    @Override
    public void onClick( View view ) {
        if ( view == binding.rateUsRow ) {
            SystemHelper.rateApp( this );
        } else if ( view == binding.shareRow ) {
            SystemHelper.share( this );
        } else if ( view == binding.feedbackRow ) {
            Navigator.openFeedback( this );
        } else {
            Navigator.openAboutUs( this );
        }
    }
}
