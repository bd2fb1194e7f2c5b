package com.zennora.analyzer.booster.mvp.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;

import com.zennora.analyzer.booster.common.util.Navigator;
import com.zennora.analyzer.booster.mvp.activity.base.BaseActivity;
import com.zennora.analyzer.booster.mvp.fragment.DeviceListFragment;
import com.zennora.analyzer.databinding.PasswordBinding;
import com.wifibestusas.speedusas.wifibester.wifibestusa.R;

/**
 * Shows one fragment under a title bar: the fragment class and the title come with the Intent;
 * the device list's action opens the device list.
 */
public class FragmentContainerActivity extends BaseActivity<PasswordBinding> {

    /**
     * The fragment's class name, which Fragment.instantiate turns back into a fragment.
     */
    public static final String EXTRA_FRAGMENT = "fragment";
    public static final String EXTRA_TITLE = "title";

    private String fragmentClass;

    public static void start( Activity activity, Class<? extends Fragment> fragmentClass, int titleResId ) {
        Intent intent = new Intent( activity, FragmentContainerActivity.class );
        // A class name travels in the Intent as a String; the fragment needs a public no-argument
        // constructor for instantiate.
        intent.putExtra( EXTRA_FRAGMENT, fragmentClass.getName() );
        intent.putExtra( EXTRA_TITLE, titleResId );
        activity.startActivity( intent );
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fragment;
    }

    @Override
    protected Toolbar getToolbar() {
        return binding.speedViewTitle.toolbar;
    }

    @Override
    protected String getToolbarTitle() {
        // app_devices is the default because the device list's action brings no title.
        return getString( getIntent().getIntExtra( EXTRA_TITLE, R.string.app_devices ) );
    }

    @Override
    protected void readIntentExtras() {
        fragmentClass = getIntent().getStringExtra( EXTRA_FRAGMENT );
        // the device list's action (the speed test sends it) comes without extras
        if ( Navigator.ACTION_DEVICE_LIST.equals( getIntent().getAction() ) ) {
            fragmentClass = DeviceListFragment.class.getName();
        }
    }

    @Override
    protected void initViews( Bundle savedInstanceState ) {
        // after a restart the fragment manager has put the fragment back itself
        if ( savedInstanceState == null && fragmentClass != null ) {
            // R.id.fl_password is the container in activity_fragment that holds the fragment.
            getSupportFragmentManager().beginTransaction()
                    .add( R.id.fl_password, Fragment.instantiate( this, fragmentClass ) ).commit();
        }
    }

    @Override
    protected void setListeners() {
    }
}
