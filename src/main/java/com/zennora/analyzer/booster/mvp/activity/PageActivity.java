package com.zennora.analyzer.booster.mvp.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.ViewGroup;

import com.wifibestusas.speedusas.wifibester.wifibestusa.R;
import com.zennora.analyzer.booster.mvp.activity.base.BaseActivity;
import com.zennora.analyzer.databinding.TitleTextBinding;

/**
 * A page of text under a toolbar: about us (with the app's version), the privacy policy or help,
 * by the layout and title it is started with.
 */
public class PageActivity extends BaseActivity<ViewDataBinding> {

    private static final String EXTRA_LAYOUT = "layout";
    private static final String EXTRA_TITLE = "title";

    public static void start( Activity activity, int layoutId, int titleId ) {
        activity.startActivity( new Intent( activity, PageActivity.class ).putExtra( EXTRA_LAYOUT, layoutId ).putExtra( EXTRA_TITLE, titleId ) );
    }

    @Override
    protected int getLayoutId() {
        // The layout is the one start passed in.
        return getIntent().getIntExtra( EXTRA_LAYOUT, 0 );
    }

    @Override
    protected Toolbar getToolbar() {
        // Every page layout must have its Toolbar as the root's first child.
        return (Toolbar) ( (ViewGroup) binding.getRoot() ).getChildAt( 0 );
    }

    @Override
    protected String getToolbarTitle() {
        return getString( getIntent().getIntExtra( EXTRA_TITLE, 0 ) );
    }

    @Override
    protected void readIntentExtras() {
    }

    @Override
    protected void initViews( Bundle savedInstanceState ) {
        // Only a layout whose binding is TitleTextBinding gets the version line; other pages show
        // just their layout.
        if ( binding instanceof TitleTextBinding ) {
            try {
                // Flags 0: only versionName is read. The app's own package is always found, so the
                // catch is there only for the checked exception.
                String version = getPackageManager().getPackageInfo( getPackageName(), 0 ).versionName;
                ( (TitleTextBinding) binding ).titleText.setText( getString( R.string.app_version, version ) );
            } catch ( PackageManager.NameNotFoundException ignore ) {
            }
        }
    }

    @Override
    protected void setListeners() {
    }
}
