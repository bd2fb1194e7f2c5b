/*
 * Main screen with a navigation drawer, a toolbar options menu and a three-tab pager: WiFi, speed
 * test and tools. Drawer choices are deferred: the item listener stores a code in drawerAction and
 * closes the drawer, and onDrawerClosed runs the matching action and resets the code to 0. On
 * launch, quick scan opens only once fine location access is granted, either at once or from the
 * permission result. A use count in preferences, capped above 10, triggers a one-time rate dialog
 * that takes over the back key. Intents with the "device_list" extra open the device list, on
 * first launch and on re-delivery.
 */
package com.zennora.analyzer.booster.mvp.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.PersistableBundle;
import android.support.annotation.NonNull;
import android.support.design.widget.NavigationView;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.elradex.ads.AdHelper;
import com.elradex.ads.FbInterstitialManager;
import com.elradex.ads.ResultListener;
import com.melnovio.test.billing.PurchaseHelper;
import com.melnovio.test.mvp.fragment.SpeedTestFragment;
import com.umeng.analytics.MobclickAgent;
import com.zennora.analyzer.booster.RouterApplication;
import com.zennora.analyzer.booster.common.config.AppConfig;
import com.zennora.analyzer.booster.common.util.Navigator;
import com.zennora.analyzer.booster.common.util.PreferenceManager;
import com.zennora.analyzer.booster.common.util.SystemHelper;
import com.zennora.analyzer.booster.common.util.ToastUtil;
import com.zennora.analyzer.booster.mvp.activity.base.BaseActivity;
import com.zennora.analyzer.booster.mvp.activity.contract.Marker;
import com.zennora.analyzer.booster.mvp.adapter.MainPagerAdapter;
import com.zennora.analyzer.booster.mvp.fragment.MainFragment;
import com.zennora.analyzer.booster.mvp.fragment.RouterFragment;
import com.zennora.analyzer.booster.mvp.fragment.ToolsFragment;
import com.zennora.analyzer.booster.mvp.presenter.MainPresenter;
import com.zennora.analyzer.booster.mvp.presenter.contract.GuideView;
import com.zennora.analyzer.databinding.MainBaseBinding;
import com.wifibestusas.speedusas.wifibester.wifibestusa.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Passes itself to the presenter's showGuide as a Marker.
 */
public class MainActivity extends BaseActivity<MainBaseBinding> implements Marker {

    private MainPagerAdapter pagerAdapter;
    // menu action to run once the drawer has closed, 0 for none
    private int drawerAction;

    private Menu optionsMenu;
    private  boolean wifiListEnabled;
    private GuideView presenter;

    @Override
    protected void onNewIntent( Intent intent ) {
        super.onNewIntent( intent );
        // Handles intents delivered to an existing instance; the launch intent goes through
        // readIntentExtras.
        handleIntent( intent );
    }

    @Override
    protected void onCreate( Bundle savedInstanceState ) {
        super.onCreate( savedInstanceState );
        // Created after super.onCreate and immediately asked to show the guide with this activity
        // as the Marker.
        presenter = new MainPresenter();
        presenter.showGuide(this);

    }


    @Override
    protected Toolbar getToolbar() {
        return binding.speedViewTitle.toolbar;
    }

    @Override
    protected String getToolbarTitle() {
        return getString( R.string.app_name );
    }

    @Override
    protected void readIntentExtras() {
        // Applies the launch intent, so a "device_list" extra opens the device list on first
        // start.
        handleIntent( this.getIntent() );
    }

    @Override
    protected void initViews( Bundle savedInstanceState ) {

        // The drawer must be set up before the pager and the permission check, which may open
        // quick scan.
        setupDrawer();
        setupViewPager();

        checkLocationPermission();

        // Called on each initViews, so the count grows once per created main screen, not per
        // resume.
        incrementUseCount();
    }

    @Override
    protected void setListeners() {
        // 设置滑动窗监听
        binding.drawerLayout.addDrawerListener( new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide( View drawerView, float slideOffset ) {

            }

            @Override
            public void onDrawerOpened( View drawerView ) {

            }

            @Override
            public void onDrawerClosed( View drawerView ) {
                // Each handled case resets drawerAction to 0 before acting, so a later close
                // without a new selection does nothing.
                switch ( drawerAction ) {
                    case 1:
                        drawerAction = 0;
                        break;
                    case 10: // settings
                        drawerAction = 0;
                        Navigator.openSettings( MainActivity.this );
                        break;
                    case 4: // about us
                        drawerAction = 0;
                        Navigator.openAboutUs( MainActivity.this );

                        break;
                    case 16: // privacy policy
                        drawerAction = 0;
                        Navigator.openPrivacyPolicy( MainActivity.this );

                        break;
                    case 11: // rate us
                        drawerAction = 0;
                        SystemHelper.rateApp( MainActivity.this );

                        break;
                    case 15: // upgrade
                        drawerAction = 0;
                        PurchaseHelper.purchase( MainActivity.this, AppConfig.PRODUCT_ID );

                        break;
                    case 13: // more tools
                        drawerAction = 0;
                        // Opens the configured more-tools address in whatever app handles
                        // ACTION_VIEW for it.
                        Uri uri = Uri.parse( AppConfig.MORE_TOOLS_URL );
                        Intent intent = new Intent( Intent.ACTION_VIEW, uri );
                        startActivity( intent );
                        break;
                    case 2: // share
                        drawerAction = 0;
                        SystemHelper.share( MainActivity.this );
                        break;
                    case 6:
                        drawerAction = 0;
                        SystemHelper.openWifiSettings( MainActivity.this );
                        break;
                    case 7:
                        drawerAction = 0;
                        Navigator.openFeedback( MainActivity.this );
                        break;
                    case 8:
                        drawerAction = 0;
                        Navigator.openHelp( MainActivity.this );
                        break;
                    case 9:
                        drawerAction = 0;
                        Navigator.openGuide( MainActivity.this );
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onDrawerStateChanged( int newState ) {

            }
        } );

        binding.navigationView.setNavigationItemSelectedListener( new NavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected( @NonNull MenuItem item ) {

                // Only records which action to run; the action itself waits until the drawer has
                // fully closed in onDrawerClosed.
                switch ( item.getItemId() ) {

                    case R.id.menu_more_tools:
                        drawerAction = 13;
                        break;
                    case R.id.menu_upgrade:
                        drawerAction = 15;
                        break;
                    case R.id.menu_rate_us:
                        drawerAction = 11;
                        break;
                    case R.id.menu_share:
                        drawerAction = 2;
                        break;
                    case R.id.menu_setting:
                        drawerAction = 10;
                        break;
                    case R.id.menu_privacy_policy:
                        drawerAction = 16;
                        break;
                    case R.id.menu_about_us:
                        drawerAction = 4;
                        break;
                    default:
                        break;
                }
                // Closes the drawer on every selection, including unlisted items, which leave
                // drawerAction as it was.
                binding.drawerLayout.closeDrawer( GravityCompat.START );

                // Returning true marks the selected item as handled.
                return true;
            }
        } );
    }


    @Override
    public void onBackPressed() {

        // A shown rate dialog consumes the back press; otherwise back behaves normally.
        if ( !showRateDialog() ) {

            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closing the main screen also asks the application to finish every other activity it
        // tracks.
        RouterApplication.getInstance().finishAllActivities();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Opens quick scan after 600 ms, once location access is available.
     */
    private void openQuickScanDelayed() {

        // The Handler binds to the calling thread's looper; callers here are initViews and the
        // permission result, both on the main thread.
        new Handler().postDelayed( new Runnable() {
            @Override
            public void run() {
                Navigator.openQuickScan( MainActivity.this, false );
            }
        }, 600);
    }

    private boolean checkLocationPermission() {

        // Runtime permissions exist only from Android 6.0; older versions skip the request and go
        // straight to quick scan.
        if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ) {
            if ( ContextCompat.checkSelfPermission( this, Manifest.permission.ACCESS_FINE_LOCATION ) != PackageManager.PERMISSION_GRANTED ) {

                // Request code 0; returning false here means quick scan waits for
                // onRequestPermissionsResult.
                ActivityCompat.requestPermissions( this, new String[]{ Manifest.permission.ACCESS_FINE_LOCATION }, 0 );
                return false;
            }
        }

        openQuickScanDelayed();

        return true;
    }

    @Override
    public void onRequestPermissionsResult( int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults ) {
        super.onRequestPermissionsResult( requestCode, permissions, grantResults );

        // Only the first result is checked and the request code is not. A denial, or an empty
        // array from a cancelled request, leaves quick scan closed.
        if ( grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED ) {
            openQuickScanDelayed();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void onSaveInstanceState( Bundle outState, PersistableBundle outPersistentState ) {

    }

    private void handleIntent( Intent intent ) {
        // Defaults to false, so intents without the extra do nothing.
        if ( intent.getBooleanExtra( "device_list", false ) ) {
            Navigator.openDeviceList( this );
        }
    }

    private void setupViewPager() {
        // Fragments and titles are built in the same order, so index 0 is WiFi, 1 is speed and 2
        // is tools.
        List<Fragment> fragments = new ArrayList<Fragment>();
        fragments.add( new MainFragment() );
        fragments.add( new SpeedTestFragment() );
        fragments.add( new ToolsFragment() );

        List<String> titles = new ArrayList<String>();

        titles.add( getString( R.string.tab_wifi ) );
        titles.add( getString( R.string.speed ) );
        titles.add( getString( R.string.tools ) );

        pagerAdapter = new MainPagerAdapter( getSupportFragmentManager(), fragments, titles );
        binding.viewPager.setAdapter( pagerAdapter );
        binding.tabLayout.setupWithViewPager( binding.viewPager );
        // With three pages, a limit of 3 keeps every page alive while swiping, so no tab is
        // recreated.
        binding.viewPager.setOffscreenPageLimit( 3 );
    }

    private void setupDrawer() {

        // A null tint list keeps each menu icon's own colors.
        binding.navigationView.setItemIconTintList( null );
        ColorStateList colorStateList = ContextCompat.getColorStateList( getApplicationContext(), R.color.navigation_menu_item_color );
        binding.navigationView.setItemTextColor( colorStateList );

        // Links the toolbar's drawer button to the drawer, with the two strings as accessibility
        // descriptions.
        ActionBarDrawerToggle actionBarDrawerToggle = new ActionBarDrawerToggle(
                this,
                binding.drawerLayout,
                binding.speedViewTitle.toolbar,
                R.string.sliding_open,
                R.string.sliding_close );

        binding.drawerLayout.addDrawerListener( actionBarDrawerToggle );
        // Sets the drawer button to match the drawer's current open or closed state.
        actionBarDrawerToggle.syncState();
    }

    @Override
    public boolean onCreateOptionsMenu( Menu menu ) {
        getMenuInflater().inflate( R.menu.toolbar_menu, menu );
        optionsMenu = menu;

        return true;
    }

    @Override
    public boolean onMenuItemClick( MenuItem item ) {

        switch ( item.getItemId() ) {
            case R.id.menu_wifi_list:

                // When wifiListEnabled is false the system WiFi settings open instead of the
                // in-app list.
                if ( !wifiListEnabled ) {
                    SystemHelper.openWifiSettings( MainActivity.this );
                } else {
                    if ( pagerAdapter.getItem( 1 ) != null )
                        ( (RouterFragment) pagerAdapter.getItem( 1 ) ).showWifiList();
                }
                return true;
            case R.id.menu_no_ad:
                PurchaseHelper.purchase( this, AppConfig.PRODUCT_ID );

                return true;
            case R.id.menu_quick_scan:
                // Quick scan opens from the ad callback whatever the result flag is, so it follows
                // the ad display.
                AdHelper.getInstance().show( new ResultListener() {
                    @Override
                    public void onResult( boolean show ) {

                        new Handler().postDelayed( new Runnable() {
                            @Override
                            public void run() {
                                // Starts loading the next interstitial before opening quick scan
                                // with true as its flag.
                                FbInterstitialManager.getInstance().load();
                                Navigator.openQuickScan( MainActivity.this, true );
                            }
                        }, 100 );
                    }
                } );

                return true;
        }

        // Items not handled here are passed to the base class.
        return super.onMenuItemClick( item );
    }

    private void incrementUseCount() {
        int useTimes = PreferenceManager.getInstance().getInt( "user_use_times", 0 );
        // Stops counting once the value is above 10, so the stored count never goes past 11: 10
        // becomes 11, then 11 stays.
        if ( useTimes > 10 ) return;
        PreferenceManager.getInstance().putInt( "user_use_times", useTimes + 1 );
    }

    // asks for a rating on the third use, returns whether the dialog was shown
    private boolean showRateDialog() {
        int useTimes = PreferenceManager.getInstance().getInt( "user_use_times", 0 );

        // Only an exact count of 3 shows the dialog. After three launches the first back press
        // shows it and raises the count to 4. If the third session ends without a back press, the
        // next launch makes it 4 and the dialog never appears.
        if ( useTimes != 3 ) return false;

        // Raising the count to 4 here stops the dialog from showing again on the next back press.
        incrementUseCount();

        AlertDialog.Builder builder = new AlertDialog.Builder( MainActivity.this );
        View view = LayoutInflater.from( MainActivity.this ).inflate( R.layout.dialog_rate_us_guide, null );
        builder.setView( view );
        final AlertDialog dialog = builder.create();
        dialog.show();

        TextView tv_no = view.findViewById( R.id.tv_no );
        TextView tv_sure = view.findViewById( R.id.tv_sure );

        tv_no.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick( View v ) {
                MobclickAgent.onEvent( MainActivity.this, "rate_no_thanks" );
                dialog.dismiss();
                // Finishes the screen, since the back press that opened the dialog was consumed.
                MainActivity.this.finish();
            }
        } );

        tv_sure.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick( View v ) {

                MobclickAgent.onEvent( MainActivity.this, "rate_sure" );
                dialog.dismiss();

                Intent marketIntent = new Intent( Intent.ACTION_VIEW );
                // Limits the view intent to the store app's package, so the intent resolves only
                // where that app is installed.
                marketIntent.setPackage( "com.android.vending" );
                marketIntent.setData( Uri.parse( "market://details?id=YOUR_APP_PACKAGE" ) );

                try {
                    // If no activity handles the intent, a toast is shown instead; any exception
                    // while starting is ignored, and the main screen stays open.
                    if ( marketIntent.resolveActivity( getPackageManager() ) != null ) {
                        startActivity( marketIntent );
                    } else {
                        ToastUtil.show( R.string.google_play_not_found );
                    }
                } catch ( Exception ignore ) { }
            }
        } );

        return true;
    }
}
