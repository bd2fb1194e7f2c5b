package com.zennora.analyzer.booster.common.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.wifibestusas.speedusas.wifibester.wifibestusa.R;
import com.zennora.analyzer.booster.common.config.AppConfig;
import com.zennora.analyzer.booster.mvp.activity.AppGuideActivity;
import com.zennora.analyzer.booster.mvp.activity.FragmentContainerActivity;
import com.zennora.analyzer.booster.mvp.activity.MainActivity;
import com.zennora.analyzer.booster.mvp.activity.NetworkInfoActivity;
import com.zennora.analyzer.booster.mvp.activity.PageActivity;
import com.zennora.analyzer.booster.mvp.activity.QuickScanActivity;
import com.zennora.analyzer.booster.mvp.activity.ScanActivity;
import com.zennora.analyzer.booster.mvp.activity.SettingActivity;
import com.zennora.analyzer.booster.mvp.fragment.DeviceListFragment;

/**
 * Opens the booster's screens.
 */
public final class Navigator {

    /** The device list's action, which the speed test also sends. */
    public static final String ACTION_DEVICE_LIST = "com.wifibestusas.speedusas.wifibester.wifibestusa.device_list";

    private Navigator() {
    }

    /**
     * A plain explicit Intent with no extras and no flags.
     */
    private static void open( Activity activity, Class<? extends Activity> screen ) {
        activity.startActivity( new Intent( activity, screen ) );
    }

    public static void openMain( Activity activity ) {
        open( activity, MainActivity.class );
    }

    public static void openGuide( Activity activity ) {
        open( activity, AppGuideActivity.class );
    }

    public static void openSettings( Activity activity ) {
        open( activity, SettingActivity.class );
    }

    public static void openAboutUs( Activity activity ) {
        // PageActivity takes the page's layout and its title; the layout decides what the page
        // shows.
        PageActivity.start( activity, R.layout.activity_about, R.string.booster_about_us );
    }

    public static void openPrivacyPolicy( Activity activity ) {
        PageActivity.start( activity, R.layout.activity_privacy, R.string.app_privacy_policy );
    }

    public static void openHelp( Activity activity ) {
        PageActivity.start( activity, R.layout.activity_help, R.string.app_help );
    }

    /** An e-mail to the app's address, in the user's mail app. */
    public static void openFeedback( Activity activity ) {
        // SENDTO with a mailto: URI offers only apps that handle e-mail.
        Intent intent = new Intent( Intent.ACTION_SENDTO, Uri.parse( "mailto:" + AppConfig.FEEDBACK_EMAIL ) );
        // The subject's format string takes the app's name as its argument.
        intent.putExtra( Intent.EXTRA_SUBJECT, activity.getString( R.string.app_feedback_subject, activity.getString( R.string.app_name ) ) );
        try {
            // With no mail app installed, startActivity throws ActivityNotFoundException; a toast
            // is shown instead.
            activity.startActivity( intent );
        } catch ( ActivityNotFoundException e ) {
            ToastUtil.show( R.string.app_no_mail_app );
        }
    }

    /** The quick scan; it opens the same whether the user asked for it or the home screen's start did. */
    public static void openQuickScan( Activity activity, boolean fromUser ) {
        open( activity, QuickScanActivity.class );
    }

    public static void openDeviceList( Activity activity ) {
        // Opens in the fragment container, titled app_devices.
        FragmentContainerActivity.start( activity, DeviceListFragment.class, R.string.app_devices );
    }

    public static void openDeviceScan( Activity activity ) {
        // false: the scan opens the device list when done, since no list is waiting for it.
        startScan( activity, false );
    }

    /** A device scan that hands its hosts to the device list: back to it, or opening it. */
    public static void startScan( Activity activity, boolean returnToList ) {
        // Pass true only when the device list itself starts the scan and expects its hosts back.
        activity.startActivity( new Intent( activity, ScanActivity.class ).putExtra( ScanActivity.EXTRA_RETURN_TO_LIST, returnToList ) );
    }

    public static void openNetworkInfo( Activity activity ) {
        open( activity, NetworkInfoActivity.class );
    }
}
