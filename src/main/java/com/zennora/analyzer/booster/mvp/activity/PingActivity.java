package com.zennora.analyzer.booster.mvp.activity;

import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.zennora.analyzer.booster.common.util.PreferenceManager;
import com.zennora.analyzer.booster.mvp.activity.base.BaseActivity;
import com.zennora.analyzer.databinding.ActivityPingBinding;
import com.zennora.analyzer.databinding.PingSettingsBaseBinding;
import com.zennora.analyzer.databinding.ViewPingItemBinding;
import com.zennora.speedtest.ping.PingListener;
import com.zennora.speedtest.ping.PingResult;
import com.zennora.speedtest.ping.PingTask;
import com.wifibestusas.speedusas.wifibester.wifibestusa.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Ping: pings a host with the settings kept in preferences, one row per probe and a summary at the
 * end; the settings dialog changes them for the next run.
 */
public class PingActivity extends BaseActivity<ActivityPingBinding> {

    /**
     * KEYS, DEFAULTS and the dialog's fields share one order: count, timeout, packet size, TTL,
     * interval. PingTask takes its arguments in that same order.
     */
    private static final String[] KEYS = { "ping_count", "ping_timeout", "ping_packet_size", "ping_ttl", "ping_interval" };
    /**
     * Defaults: 4 probes, timeout 1000, 56-byte packets, TTL 64, interval 1000.
     */
    private static final int[] DEFAULTS = { 4, 1000, 56, 64, 1000 };

    private EditText hostEdit;
    private Button pingButton;
    private TextView summaryText;
    private final List<PingResult> results = new ArrayList<>();
    private RecyclerView.Adapter<RecyclerView.ViewHolder> adapter;
    /**
     * Non-null only while a run is going; the ping button stops or starts by it.
     */
    private PingTask pingTask;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ping;
    }

    @Override
    protected Toolbar getToolbar() {
        return (Toolbar) findViewById( R.id.toolbar );
    }

    @Override
    protected String getToolbarTitle() {
        return getString( R.string.booster_ping );
    }

    @Override
    protected void readIntentExtras() {
    }

    @Override
    protected void initViews( Bundle savedInstanceState ) {
        hostEdit = findViewById( R.id.et_ping_host );
        pingButton = findViewById( R.id.btn_ping );
        summaryText = findViewById( R.id.tv_ping_summary );
        adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder( ViewGroup parent, int viewType ) {
                ViewPingItemBinding item = DataBindingUtil.inflate( getLayoutInflater(), R.layout.view_ping_item, parent, false );
                return new RecyclerView.ViewHolder( item.getRoot() ) {
                };
            }

            @Override
            public void onBindViewHolder( RecyclerView.ViewHolder holder, int position ) {
                PingResult result = results.get( position );
                ( (TextView) holder.itemView.findViewById( R.id.tv_ping_seq ) ).setText( String.valueOf( position + 1 ) );
                ( (TextView) holder.itemView.findViewById( R.id.tv_ping_address ) ).setText( result.getAddress() );
                ( (TextView) holder.itemView.findViewById( R.id.tv_ping_time ) ).setText( result.getDelay() > 0
                        ? getString( R.string.tools_ping_time, result.getDelay() ) : getString( R.string.tools_ping_no_reply ) );
            }

            @Override
            public int getItemCount() {
                return results.size();
            }
        };
        RecyclerView list = findViewById( R.id.rv_ping );
        list.setLayoutManager( new LinearLayoutManager( this ) );
        list.setAdapter( adapter );
    }

    @Override
    protected void setListeners() {
        pingButton.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick( View v ) {
                // pingTask is cleared only in onPingFinished, so a second tap before the run ends
                // calls stop again.
                if ( pingTask != null ) {
                    pingTask.stop();
                } else {
                    startPing();
                }
            }
        } );
        findViewById( R.id.btn_ping_settings ).setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick( View v ) {
                showSettings();
            }
        } );
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops a run still going when the screen closes.
        if ( pingTask != null ) {
            pingTask.stop();
        }
    }

    private static int setting( int index ) {
        return PreferenceManager.getInstance().getInt( KEYS[index], DEFAULTS[index] );
    }

    private void startPing() {
        String host = hostEdit.getText().toString().trim();
        // An empty host starts nothing and shows no message.
        if ( host.isEmpty() ) {
            return;
        }
        // Each run starts from an empty list.
        results.clear();
        adapter.notifyDataSetChanged();
        summaryText.setText( getString( R.string.tools_ping_running, host ) );
        pingButton.setText( R.string.tools_ping_stop );
        // The settings are read once here; changes made during a run apply to the next one.
        pingTask = new PingTask( host, setting( 0 ), setting( 1 ), setting( 2 ), setting( 3 ), setting( 4 ) );
        pingTask.setPingListener( new PingListener() {
            @Override
            public void onPingStart() {
            }

            @Override
            public void onPingResult( final PingResult result ) {
                // results and the adapter are changed only on the UI thread.
                runOnUiThread( new Runnable() {
                    @Override
                    public void run() {
                        results.add( result );
                        adapter.notifyItemInserted( results.size() - 1 );
                    }
                } );
            }

            @Override
            public void onPingFinished() {
                runOnUiThread( new Runnable() {
                    @Override
                    public void run() {
                        // Cleared here so the next tap starts a new run.
                        pingTask = null;
                        pingButton.setText( R.string.booster_ping_start );
                        showSummary();
                    }
                } );
            }
        } );
        pingTask.start();
    }

    private void showSummary() {
        int received = 0;
        // min starts at Float.MAX_VALUE so the first reply sets it; the figures are used only when
        // at least one reply came.
        float min = Float.MAX_VALUE, max = 0, sum = 0;
        for ( PingResult result : results ) {
            float delay = result.getDelay();
            if ( delay > 0 ) {
                received++;
                min = Math.min( min, delay );
                max = Math.max( max, delay );
                sum += delay;
            }
        }
        int sent = results.size();
        // received is 0 whenever sent is 0, so the division never sees 0. The loss uses integer
        // division: 1 lost of 4 is 25, 1 of 3 is 33.
        summaryText.setText( received == 0 ? getString( R.string.tools_ping_summary_lost, sent )
                : getString( R.string.tools_ping_summary, sent, received, 100 * ( sent - received ) / sent,
                min, sum / received, max ) );
    }

    private void showSettings() {
        final PingSettingsBaseBinding settings = DataBindingUtil.inflate( getLayoutInflater(),
                R.layout.dialog_ping_setting, null, false );
        // Fields in the same order as KEYS.
        final EditText[] fields = { settings.pingCount, settings.portTimeout, settings.packetSize,
                settings.timeToLive, settings.pingsInterval };
        for ( int i = 0; i < fields.length; i++ ) {
            // Shows the stored value, or the default when none is stored yet.
            fields[i].setText( String.valueOf( setting( i ) ) );
        }
        new AlertDialog.Builder( this )
                .setTitle( R.string.booster_settings )
                .setView( settings.getRoot() )
                .setPositiveButton( R.string.tools_save, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick( DialogInterface dialog, int which ) {
                        // Each field is parsed on its own, so one bad field doesn't keep the
                        // others from being saved.
                        for ( int i = 0; i < fields.length; i++ ) {
                            try {
                                PreferenceManager.getInstance().putInt( KEYS[i], Integer.parseInt( fields[i].getText().toString().trim() ) );
                            } catch ( NumberFormatException e ) {
                                // an empty or unreadable field keeps its setting
                            }
                        }
                    }
                } )
                .setNegativeButton( android.R.string.cancel, null )
                .show();
    }
}
