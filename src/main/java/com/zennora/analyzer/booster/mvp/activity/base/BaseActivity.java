package com.zennora.analyzer.booster.mvp.activity.base;

import android.content.pm.ActivityInfo;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.zennora.analyzer.booster.RouterApplication;

/**
 * Base of the booster's screens: binds getLayoutId(), registers with RouterApplication, sets up
 * the Toolbar from getToolbar() (its menu clicks go to onMenuItemClick), then runs
 * readIntentExtras, initViews and setListeners. Portrait unless shouldLockPortrait() says no.
 */
public abstract class BaseActivity<B extends ViewDataBinding> extends AppCompatActivity
        implements Toolbar.OnMenuItemClickListener {

    protected B binding;

    @Override
    protected void onCreate( Bundle savedInstanceState ) {
        super.onCreate( savedInstanceState );
        // Set before the content view is inflated.
        if ( shouldLockPortrait() ) {
            setRequestedOrientation( ActivityInfo.SCREEN_ORIENTATION_PORTRAIT );
        }
        // Registered here and removed in onDestroy, so each created screen appears there exactly
        // once while alive.
        RouterApplication.getInstance().addActivity( this );
        binding = DataBindingUtil.setContentView( this, getLayoutId() );
        Toolbar toolbar = getToolbar();
        if ( toolbar != null ) {
            setSupportActionBar( toolbar );
            // After setSupportActionBar the action bar is present; a null title is passed through
            // as is.
            getSupportActionBar().setTitle( getToolbarTitle() );
            toolbar.setOnMenuItemClickListener( this );
        }
        // These run after binding and the Toolbar exist, in this order. Extras read here, such as
        // returnToList, are ready before initViews starts work.
        readIntentExtras();
        initViews( savedInstanceState );
        setListeners();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RouterApplication.getInstance().removeActivity( this );
    }

    @Override
    public boolean onMenuItemClick( MenuItem item ) {
        // By default no menu item is handled.
        return false;
    }

    /**
     * Screens override with false to allow rotation.
     */
    protected boolean shouldLockPortrait() {
        return true;
    }

    protected abstract int getLayoutId();

    /** The screen's Toolbar, or null when it has none. */
    protected abstract Toolbar getToolbar();

    protected abstract String getToolbarTitle();

    protected abstract void readIntentExtras();

    protected abstract void initViews( Bundle savedInstanceState );

    protected abstract void setListeners();
}
