package com.zennora.analyzer.booster.mvp.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.wifibestusas.speedusas.wifibester.wifibestusa.R;
import com.zennora.analyzer.booster.common.util.PreferenceManager;
import com.zennora.analyzer.booster.mvp.activity.base.BaseActivity;
import com.zennora.analyzer.booster.mvp.fragment.RouterFragment;
import com.zennora.analyzer.databinding.DeviceDetailBaseBinding;
import com.zennora.netdiscovery.data.HostInfo;

/**
 * One device: its name, brand, system, IP and MAC; renaming it and marking it as mine (both by its
 * MAC, so a device without one can do neither), and the router's page. Any change is result 2.
 */
public class DeviceDetailActivity extends BaseActivity<DeviceDetailBaseBinding> implements View.OnClickListener {

    /**
     * The HostInfo is passed as a Serializable extra under this key.
     */
    public static final String EXTRA_HOST = "host";

    private HostInfo host;

    /** The name the user gave the device, else its host name, vendor or address. */
    public static String nameOf( HostInfo host ) {
        // Saved names live in the default preferences file under "device_name_" plus the MAC; a
        // host without a MAC never has one.
        String name = host.hardwareAddress == null ? null : PreferenceManager.getInstance().getString( "device_name_" + host.hardwareAddress, null );
        // An empty saved name, left by a blank rename, falls back just as a missing one does: then
        // host name, vendor, and finally the IP.
        return !TextUtils.isEmpty( name ) ? name : host.hostname != null ? host.hostname : host.vendor != null ? host.vendor : host.ipAddress;
    }

    public static boolean isMarked( HostInfo host ) {
        // Marks live in the "device_marked" file, keyed by the MAC alone.
        return PreferenceManager.getInstance().getBoolean( "device_marked", host.hardwareAddress, false );
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_device_detail;
    }

    @Override
    protected Toolbar getToolbar() {
        return binding.speedViewTitle.toolbar;
    }

    @Override
    protected String getToolbarTitle() {
        return getString( R.string.app_device );
    }

    @Override
    protected void readIntentExtras() {
        host = (HostInfo) getIntent().getSerializableExtra( EXTRA_HOST );
    }

    @Override
    protected void initViews( Bundle savedInstanceState ) {
        // Marking and renaming both key on the MAC, so the controls are off for a host without
        // one.
        binding.signButton.setEnabled( host.hardwareAddress != null );
        binding.editIcon.setEnabled( host.hardwareAddress != null );
        show();
    }

    private void show() {
        binding.detailDeviceName.setText( nameOf( host ) );
        binding.deviceName.setText( nameOf( host ) );
        binding.deviceBrand.setText( host.vendor != null ? host.vendor : "---" );
        binding.deviceOs.setText( host.os != null ? host.os : "---" );
        binding.deviceIp.setText( host.ipAddress );
        binding.deviceMac.setText( host.hardwareAddress != null ? host.hardwareAddress : "---" );
        // The button's label flips with the current mark.
        binding.signButton.setText( isMarked( host ) ? R.string.app_device_unmark : R.string.booster_device_mark );
    }

    @Override
    protected void setListeners() {
        binding.signButton.setOnClickListener( this );
        binding.editIcon.setOnClickListener( this );
        binding.goToRouteButton.setOnClickListener( this );
    }

    @Override
    public void onClick( View view ) {
        if ( view == binding.signButton ) {
            // Reads the current mark and stores its opposite, so each tap toggles it.
            PreferenceManager.getInstance().putBoolean( "device_marked", host.hardwareAddress, !isMarked( host ) );
            changed();
        } else if ( view == binding.editIcon ) {
            final EditText input = new EditText( this );
            input.setText( nameOf( host ) );
            new AlertDialog.Builder( this ).setTitle( R.string.booster_device_rename ).setView( input )
                    .setNegativeButton( android.R.string.cancel, null )
                    .setPositiveButton( android.R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick( DialogInterface dialog, int which ) {
                            // Trimmed before saving; an all-blank name is stored as "", and nameOf
                            // then falls back.
                            PreferenceManager.getInstance().putString( "device_name_" + host.hardwareAddress, input.getText().toString().trim() );
                            changed();
                        }
                    } ).show();
        } else {
            // The router page opens without any extras about this device.
            FragmentContainerActivity.start( this, RouterFragment.class, R.string.tools_router_title );
        }
    }

    private void changed() {
        // The result stays 2 once set, so setting it again on each change is harmless.
        setResult( 2 );
        // Redraws so the new name and the button's label show at once.
        show();
    }
}
