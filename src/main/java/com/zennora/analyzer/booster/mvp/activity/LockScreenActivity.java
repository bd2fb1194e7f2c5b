/*
 * Full-screen screen shown over the keyguard that displays the clock, the date, the battery level
 * and a summary of hosts found by a network scan. initViews sets the window flags, registers a
 * battery receiver and a call-state listener, fills in the time and date, starts a one-second
 * clock thread and starts a host scan. onDestroy releases the receiver, the thread, the listener
 * and the animations. The clock thread never touches views; it posts to timeHandler, which runs on
 * the main thread. Scan results reach onHostsFound through HostScanCallback and are then compared
 * with and written to the device cache. A ringing or active call closes the screen.
 */
package com.zennora.analyzer.booster.mvp.activity;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.Toolbar;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;

import com.umeng.analytics.MobclickAgent;
import com.zennora.analyzer.booster.common.util.DeviceCache;
import com.zennora.analyzer.booster.common.util.ErrorLogger;
import com.zennora.analyzer.booster.common.util.Navigator;
import com.zennora.analyzer.booster.common.util.PreferenceManager;
import com.zennora.analyzer.booster.common.util.SystemHelper;
import com.zennora.analyzer.booster.common.util.network.NetworkUtils;
import com.zennora.analyzer.booster.mvp.activity.base.BaseActivity;
import com.zennora.analyzer.booster.mvp.widget.SildingFinishLayout;
import com.zennora.analyzer.databinding.ActivityLockScreenBinding;
import com.zennora.netdiscovery.NetDiscoveryManager;
import com.zennora.netdiscovery.callback.ScanListener;
import com.zennora.netdiscovery.data.HostInfo;
import com.wifibestusas.speedusas.wifibester.wifibestusa.R;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Acts as its own click listener for the settings and scan buttons wired in setListeners.
 */
public class LockScreenActivity extends BaseActivity<ActivityLockScreenBinding> implements View.OnClickListener {

    /**
     * Found in initViews with only the left slide enabled; its finish listener is attached in
     * setListeners.
     */
    private SildingFinishLayout slidingLayout;
    /**
     * Created and registered in registerListenersAndShowDate and unregistered in onDestroy, so
     * both must run for every instance.
     */
    private BatteryReceiver batteryReceiver = null;

    /**
     * Both animators are replaced on each startAnimations call; cancelAnimations stops the current
     * pair.
     */
    private AnimatorSet animatorSet;
    private ObjectAnimator rotationAnimator;
    /**
     * A Thread can be started only once, so this instance is started once in initViews and
     * interrupted in onDestroy.
     */
    private final ClockThread clockThread = new ClockThread();

    /**
     * A Handler built without a Looper argument binds to the looper of the thread that constructs
     * the activity, which is the main thread, so handleMessage may update views.
     */
    private Handler timeHandler = new Handler() {
        @Override
        public void handleMessage( Message msg ) {
            // Only messages with what == 1, the code ClockThread sends, refresh the time; any
            // other message is ignored.
            if ( msg.what == 1 ) {
                DateFormat df = new SimpleDateFormat( "HH:mm" );
                Calendar c = Calendar.getInstance();
                c.setTimeInMillis( System.currentTimeMillis() );
                String format = df.format( c.getTime() );

                binding.tvTime.setText( format );
            }
        }
    };
    /**
     * Registered with the TelephonyManager in registerListenersAndShowDate and removed with
     * LISTEN_NONE in onDestroy.
     */
    PhoneStateListener phoneStateListener = new PhoneStateListener() {
        @Override
        public void onCallStateChanged( int state, String incomingNumber ) {
            super.onCallStateChanged( state, incomingNumber );
            switch( state ) {
                case TelephonyManager.CALL_STATE_IDLE:
                    break;
                // Off-hook and ringing share one branch, so both an incoming call and an active
                // call close the lock screen; the idle state leaves it open.
                case TelephonyManager.CALL_STATE_OFFHOOK:
                case TelephonyManager.CALL_STATE_RINGING:
                    // A failure to finish is only logged, so a call-state change can never crash
                    // the activity.
                    try {
                        finish();
                    } catch ( Exception e ) {
                        ErrorLogger.log( Log.getStackTraceString( e ) );
                    }
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected void initViews( Bundle savedInstanceState ) {
        // Hides the status bar so the screen takes the whole display.
        getWindow().setFlags( WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN );
        // Lets the window appear above the lock screen and asks the system to dismiss a non-secure
        // keyguard.
        getWindow().addFlags( WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED |
                WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD );
        slidingLayout = findViewById( R.id.sfl );
        // Only the left slide gesture ends the screen; right slides are turned off here.
        slidingLayout.setEnableLeftSildeEvent( true );
        slidingLayout.setEnableRightSildeEvent( false );
        registerListenersAndShowDate();
        // The clock thread runs until onDestroy interrupts it.
        clockThread.start();
        MobclickAgent.onEvent( this,"LockScreenActivity");

        // The scan reports through a new HostScanCallback, whose host list starts empty on each
        // launch of the screen.
        NetDiscoveryManager.getInstance().startScan( this, new HostScanCallback() );
    }

    @Override
    protected boolean shouldLockPortrait() {
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Registers the battery and call-state listeners and fills in the time and date text.
     */
    private void registerListenersAndShowDate() {
        batteryReceiver = new BatteryReceiver();
        IntentFilter mIntentFilter = new IntentFilter( Intent.ACTION_BATTERY_CHANGED );
        // ACTION_BATTERY_CHANGED is a sticky broadcast, so the receiver gets the current level
        // right after registering, not only on the next change.
        registerReceiver( batteryReceiver, mIntentFilter );

        // Telephony access is wrapped so that a missing service or a refused call is logged and
        // the rest of the setup still runs.
        try {
            TelephonyManager tm = (TelephonyManager) getSystemService( Context.TELEPHONY_SERVICE );
            tm.listen( phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE );
        } catch ( Exception e ) {
            ErrorLogger.log( Log.getStackTraceString( e ) );
        }

        // Fills in the time at once, because the first clock tick arrives only after a one-second
        // sleep.
        DateFormat df = new SimpleDateFormat( "HH:mm" );
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis( System.currentTimeMillis() );
        String format = df.format( c.getTime() );

        binding.tvTime.setText( format );

        c = Calendar.getInstance();
        c.setTimeInMillis( System.currentTimeMillis() );
        // Calendar.MONTH is zero-based, so January (0) becomes 1 before being passed to monthName.
        binding.tvMonth.setText( monthName( c.get( Calendar.MONTH ) + 1 ) );
        // 1st, 2nd, 3rd, 21st, 22nd, 23rd, 31st by the last digit; 11th to 13th and the rest "th"
        int day = c.get( Calendar.DATE );
        // For day 22 the last digit is 2 and the tens digit is 2, giving "22nd"; for day 12 the
        // tens digit is 1, giving "12th"; for day 20 the last digit 0 picks index 0, giving
        // "20th".
        binding.tvDay.setText( day + ( day % 10 < 4 && day / 10 != 1 ? new String[]{ "th", "st", "nd", "rd" }[day % 10] : "th" ) );
    }

    @Override
    protected void setListeners() {
        // Connects slide gestures to SlideFinishListener, which finishes the activity.
        slidingLayout.setOnSildingFinishListener( new SlideFinishListener() );

        binding.btnSettings.setOnClickListener( this );
        binding.deviceCard.btnScan.setOnClickListener( this );
    }

    /**
     * Does not call super, so the back key leaves this screen open; in this class the screen
     * closes through a slide, one of the two buttons or a call.
     */
    @Override
    public void onBackPressed() {

    }

    @Override
    public void onClick( View v ) {

        // Compares view references to tell the two registered buttons apart; any other view does
        // nothing.
        if ( v == binding.btnSettings ) {

            Navigator.openSettings( LockScreenActivity.this );
            // Finishes after starting the settings screen, so returning from it does not show the
            // lock screen again.
            finish();
        } else if ( v == binding.deviceCard.btnScan ) {

            Navigator.openDeviceScan( LockScreenActivity.this );
            finish();
        }
    }

    /**
     * Both callbacks finish the activity; the right one only fires if right slides are enabled,
     * which initViews turns off.
     */
    private final class SlideFinishListener implements SildingFinishLayout.OnSildingFinishListener {

        @Override
        public void onLeftSlideFinish() {
            finish();
        }

        @Override
        public void onRightSlideFinish() {
            finish();
        }
    }

    // ticks once a second so the clock text stays current
    class ClockThread extends Thread {
        @Override
        public void run() {
            // Loops until interrupted, sending one message per second.
            while( true ) {
                try {
                    Thread.sleep( 1000 );
                    Message message = new Message();
                    message.what = 1;
                    timeHandler.sendMessage( message );
                } catch ( InterruptedException e ) {
                    // An interrupt from onDestroy either wakes the sleep or makes the next sleep
                    // throw at once, and returning here ends the thread.
                    return;
                }
            }
        }
    }

    /**
     * Inner class so it can reach binding; it draws the battery bar and the percentage text.
     */
    private class BatteryReceiver extends BroadcastReceiver {
        @Override
        public void onReceive( Context context, Intent intent ) {
            // "level" and "scale" are the standard battery extras: the current charge and its
            // maximum.
            int current = intent.getExtras().getInt( "level" );
            int total = intent.getExtras().getInt( "scale" );
            // Integer math: level 37 with scale 100 gives 37, and level 150 with scale 200 gives
            // 75.
            int percent = ( current * 100 ) / total;

            ViewGroup.LayoutParams linearParams = binding.batteryLevel.getLayoutParams();
            // The bar width in dp is the percentage minus 4, so 50 percent gives 46 dp, turned
            // into pixels for this display.
            linearParams.width = SystemHelper.dpToPx( getApplicationContext(), percent - 4 );
            binding.batteryLevel.setLayoutParams( linearParams );
            binding.tvBattery.setText( percent + "%" );
        }
    }

    /**
     * Animations restart every time focus comes back; each restart cancels the old animators and
     * creates new ones.
     */
    @Override
    public void onWindowFocusChanged( boolean hasFocus ) {
        super.onWindowFocusChanged( hasFocus );

        if ( hasFocus ) {
            startAnimations();
        }
        // The network name is refreshed on every focus change, when focus is gained and when it is
        // lost.
        binding.deviceCard.tvNetworkName.setText( NetworkUtils.getNetworkName( this ) );
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registerReceiver call in registerListenersAndShowDate; the receiver is
        // registered in initViews.
        unregisterReceiver( batteryReceiver );
        // Stops ClockThread so it no longer posts to timeHandler after the activity is gone.
        clockThread.interrupt();
        try {
            TelephonyManager tm = (TelephonyManager) getSystemService( Context.TELEPHONY_SERVICE );
            // LISTEN_NONE removes the call-state listener registered in
            // registerListenersAndShowDate.
            tm.listen( phoneStateListener, PhoneStateListener.LISTEN_NONE );
        } catch ( Exception e ) {
            ErrorLogger.log( Log.getStackTraceString( e ) );
        }
        cancelAnimations();
    }

    private void startAnimations() {
        // Cancels the previous animators first, so repeated focus gains do not stack several
        // running animations.
        cancelAnimations();
        // One full turn every 6 seconds at constant speed, repeating without end.
        rotationAnimator = ObjectAnimator.ofFloat(binding.deviceCard.ivRotate, "rotation", 0f, 360f );
        rotationAnimator.setRepeatCount( ObjectAnimator.INFINITE );
        rotationAnimator.setDuration( 6000 );
        rotationAnimator.setInterpolator( new LinearInterpolator() );
        rotationAnimator.start();

        // The pulse image grows to 1.4 times its size while fading from opaque to clear.
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(binding.deviceCard.ivPulse, "scaleX", 1.0F, 1.4F );
        scaleX.setRepeatCount( ObjectAnimator.INFINITE );
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(binding.deviceCard.ivPulse, "scaleY", 1.0F, 1.4F );
        scaleY.setRepeatCount( ObjectAnimator.INFINITE );
        ObjectAnimator alpha = ObjectAnimator.ofFloat(binding.deviceCard.ivPulse, "alpha", 1.0F, 0.0F );
        alpha.setRepeatCount( ObjectAnimator.INFINITE );

        animatorSet = new AnimatorSet();
        // The set's duration applies to each child, so every pulse cycle lasts one second.
        animatorSet.setDuration( 1000 );
        animatorSet.setInterpolator( new LinearInterpolator() );
        // play().with() starts all three together, so scale and fade stay in step.
        animatorSet.play( scaleX ).with( scaleY ).with( alpha );
        animatorSet.start();
    }

    private void cancelAnimations() {
        // Does nothing before the first startAnimations call, when no animators exist yet.
        if ( animatorSet != null ) {
            rotationAnimator.cancel();
            animatorSet.cancel();
        }
    }

    /**
     * Synchronized with onHostsFound on this activity's lock.
     */
    private synchronized void updateHostCounts( ArrayList<HostInfo> hosts ) {
        int mine = 0;
        int unknown = 0;
        if ( hosts != null ) {
            for ( HostInfo hostInfo : hosts ) {
                // A host counts as mine when the "device_marked" preference for its hardware
                // address is true, with false when it is unset; for 5 hosts with 2 marked, the
                // texts show 2 and 3.
                if ( PreferenceManager.getInstance().getBoolean( "device_marked", hostInfo.hardwareAddress, false ) ) {
                    ++mine;
                } else {
                    ++unknown;
                }
            }
        } else {
            unknown = hosts.size();
        }

        binding.deviceCard.tvMarkedCount.setText( String.valueOf( mine ) );
        binding.deviceCard.tvUnmarkedCount.setText( String.valueOf( unknown ) );
    }

    /**
     * Largest host list size shown so far; starts at 0.
     */
    private int hostCount = 0;
    private synchronized void onHostsFound( ArrayList<HostInfo> hosts ) {
        // Only a list larger than any shown before updates the card. An empty list returns early,
        // and a second list of 5 after one of 5 is ignored.
        if ( hosts.size() > hostCount ) {
            hostCount = hosts.size();
        } else {
            return;
        }
        binding.deviceCard.tvDeviceCount.setText( String.valueOf( hostCount ) );

        updateHostCounts( hosts );
    }

    /**
     * Collects hosts as the scan reports them and hands the full list on when the scan ends.
     */
    class HostScanCallback implements ScanListener {
        /**
         * Owned by this callback; the same list object is passed to onHostsFound and to the device
         * cache.
         */
        private ArrayList<HostInfo> foundHosts = new ArrayList<HostInfo>();

        @Override
        public void onHostFound( HostInfo hostInfo ) {
            foundHosts.add( hostInfo );
            binding.deviceCard.tvDeviceCount.setText( String.valueOf( foundHosts.size() ) );
        }

        @Override
        public void onScanFinished(  ) {

            // Counts and labels are updated on the UI thread through runOnUiThread.
            runOnUiThread( new Runnable() {
                @Override
                public void run() {
                    onHostsFound( foundHosts );
                }
            } );

            // The cache is loaded before saving, so checkNewDevices compares this scan with the
            // previous one; saving first would compare the list with itself.
            List<HostInfo> oldHosts = DeviceCache.load( LockScreenActivity.this );
            DeviceCache.checkNewDevices( LockScreenActivity.this, foundHosts, oldHosts );
            DeviceCache.save( LockScreenActivity.this, foundHosts );
        }

        @Override
        public void onHostChanged( HostInfo hostInfo ) {

        }

        @Override
        public void onProgress( int progress ) {

        }
    }


    @Override
    protected Toolbar getToolbar() {
        return null;
    }

    /**
     * Maps 1 to "January" through 12 to "December"; any other value returns an empty string.
     */
    public String monthName( int month ) {
        String monthString = "";
        switch ( month ) {

            case 1:
                monthString = "January";
                break;
            case 2:
                monthString = "February";
                break;
            case 3:
                monthString = "March";
                break;
            case 4:
                monthString = "April";
                break;
            case 5:
                monthString = "May";
                break;
            case 6:
                monthString = "June";
                break;
            case 7:
                monthString = "July";
                break;
            case 8:
                monthString = "August";
                break;
            case 9:
                monthString = "September";
                break;
            case 10:
                monthString = "October";
                break;
            case 11:
                monthString = "November";
                break;
            case 12:
                monthString = "December";
                break;

            default:
                break;
        }
        return monthString;
    }

    @Override
    protected String getToolbarTitle() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_lock_screen;
    }

    @Override
    protected void readIntentExtras() {

    }

}
