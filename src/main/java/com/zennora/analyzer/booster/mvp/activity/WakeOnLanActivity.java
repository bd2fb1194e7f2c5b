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
import android.widget.TextView;
import android.widget.Toast;

import com.zennora.analyzer.booster.common.util.ThreadUtil;
import com.zennora.analyzer.booster.mvp.activity.base.BaseActivity;
import com.zennora.analyzer.booster.mvp.activity.contract.WakeCallback;
import com.zennora.analyzer.booster.mvp.data.bean.WolHistoryItem;
import com.zennora.analyzer.booster.mvp.data.support.WolHistoryRepository;
import com.zennora.analyzer.booster.mvp.presenter.contract.MainView;
import com.zennora.analyzer.databinding.HostInputBaseBinding;
import com.zennora.analyzer.databinding.ViewWolItemBinding;
import com.zennora.analyzer.databinding.WakeHistoryBinding;
import com.wifibestusas.speedusas.wifibester.wifibestusa.R;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.util.ArrayList;

/**
 * Wake-on-LAN: sends a magic packet to the MAC, host and port typed in the add dialog (broadcast
 * when no host is given) and keeps each device in WolHistoryRepository; a saved device is woken
 * again on tap and removed on long press. A saved entry's address is "host:port".
 */
public class WakeOnLanActivity extends BaseActivity<WakeHistoryBinding> implements MainView {

    /**
     * Six hex pairs split by ':' or '-', which may be mixed, e.g. "AA:bb-CC:dd:EE:ff". matches()
     * needs the whole string to fit.
     */
    private static final String MAC_PATTERN = "([0-9A-Fa-f]{2}[:-]){5}[0-9A-Fa-f]{2}";
    /**
     * Used when the host field is blank.
     */
    private static final String BROADCAST = "255.255.255.255";
    /**
     * Used when the port field is blank.
     */
    private static final int DEFAULT_PORT = 9;

    private WolHistoryRepository repository;
    private RecyclerView.Adapter<RecyclerView.ViewHolder> adapter;
    private AlertDialog dialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wake_on_lan;
    }

    @Override
    protected Toolbar getToolbar() {
        return binding.titleBinding.toolbar;
    }

    @Override
    protected String getToolbarTitle() {
        return getString( R.string.booster_wake_on_lan );
    }

    @Override
    protected void readIntentExtras() {
    }

    @Override
    protected void initViews( Bundle savedInstanceState ) {
        // Loaded before the adapter exists, so the first getItemCount already sees the saved
        // entries.
        repository = new WolHistoryRepository( this );
        repository.load();
        adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder( ViewGroup parent, int viewType ) {
                ViewWolItemBinding item = DataBindingUtil.inflate( getLayoutInflater(), R.layout.view_wol_item, parent, false );
                return new RecyclerView.ViewHolder( item.getRoot() ) {
                };
            }

            @Override
            public void onBindViewHolder( final RecyclerView.ViewHolder holder, int position ) {
                // The adapter reads the repository's list directly. Every add or remove must be
                // followed by notifyDataSetChanged.
                final WolHistoryItem item = getDevices().get( position );
                TextView name = holder.itemView.findViewById( R.id.tv_wol_name );
                name.setText( item.getName() );
                // Entries added in this screen always have an empty name, so the name line is
                // hidden for them.
                name.setVisibility( item.getName().isEmpty() ? View.GONE : View.VISIBLE );
                ( (TextView) holder.itemView.findViewById( R.id.tv_wol_mac ) ).setText( item.getMac() );
                ( (TextView) holder.itemView.findViewById( R.id.tv_wol_ip ) ).setText( item.getIp() );
                holder.itemView.setOnClickListener( new View.OnClickListener() {
                    @Override
                    public void onClick( View v ) {
                        int colon = item.getIp().lastIndexOf( ':' );
                        wake( item.getMac(), item.getIp().substring( 0, colon ),
                                Integer.parseInt( item.getIp().substring( colon + 1 ) ) );
                    }
                } );
                holder.itemView.setOnLongClickListener( new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick( View v ) {
                        // The position is taken at the moment of the long press, not the one from
                        // this bind.
                        confirmRemove( holder.getAdapterPosition(), item );
                        return true;
                    }
                } );
            }

            @Override
            public int getItemCount() {
                return getDevices().size();
            }
        };
        binding.wakeHistoryList.setLayoutManager( new LinearLayoutManager( this ) );
        binding.wakeHistoryList.setAdapter( adapter );
        showTip();
    }

    @Override
    protected void setListeners() {
        findViewById( R.id.btn_wol_add ).setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick( View v ) {
                showAddDialog();
            }
        } );
    }

    private void showAddDialog() {
        final HostInputBaseBinding input = DataBindingUtil.inflate( getLayoutInflater(), R.layout.dialog_wake_on_lan, null, false );
        showDialog( new AlertDialog.Builder( this ).setView( input.getRoot() ).create(),
                getString( R.string.tools_wol_add ), null, getString( R.string.tools_wol_wake ) );
        // set after show, so that a refused MAC leaves the dialog open
        dialog.getButton( AlertDialog.BUTTON_POSITIVE ).setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick( View v ) {
                String mac = input.macAddress.getText().toString().trim();
                // A refused MAC shows an error on the field and returns before anything is sent or
                // stored.
                if ( !mac.matches( MAC_PATTERN ) ) {
                    input.macAddress.setError( getString( R.string.tools_wol_bad_mac ) );
                    return;
                }
                String host = input.hostAddress.getText().toString().trim();
                String port = input.port.getText().toString().trim();
                host = host.isEmpty() ? BROADCAST : host;
                int portNumber = port.isEmpty() ? DEFAULT_PORT : Integer.parseInt( port );
                // The send runs on a worker thread, so storing the entry does not wait for it.
                wake( mac, host, portNumber );
                // the dialog has no name field
                repository.add( mac, host + ":" + portNumber, "" );
                adapter.notifyDataSetChanged();
                showTip();
            }
        } );
    }

    private void confirmRemove( final int position, WolHistoryItem item ) {
        showDialog( new AlertDialog.Builder( this ).create(), getString( R.string.tools_wol_remove ),
                getString( R.string.tools_wol_remove_text, item.getMac() ), getString( R.string.tools_wol_remove ) );
        dialog.getButton( AlertDialog.BUTTON_POSITIVE ).setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick( View v ) {
                // Removes by the position captured at the long press.
                repository.remove( position );
                adapter.notifyDataSetChanged();
                showTip();
            }
        } );
    }

    private void showTip() {
        // The tip shows only while the list is empty.
        binding.contentTipText.setVisibility( getDevices().isEmpty() ? View.VISIBLE : View.GONE );
    }

    /** Sends the magic packet, 6 bytes 0xFF then the MAC 16 times, off the main thread. */
    private void wake( String mac, final String host, final int port ) {
        // 6 + 16 * 6 = 102 bytes.
        final byte[] packet = new byte[6 + 16 * 6];
        String[] parts = mac.split( "[:-]" );
        for ( int i = 0; i < packet.length; i++ ) {
            // For i >= 6, i % 6 walks the MAC bytes in order: i = 6 takes parts[0] and i = 11
            // takes parts[5]. Radix 16 turns "FF" into 255, stored as byte -1.
            packet[i] = i < 6 ? (byte) 0xFF : (byte) Integer.parseInt( parts[i % 6], 16 );
        }
        ThreadUtil.execute( new Runnable() {
            @Override
            public void run() {
                int message = R.string.tools_wol_sent;
                try ( DatagramSocket socket = new DatagramSocket() ) {
                    socket.setBroadcast( true );
                    // The host name is resolved here, on the worker thread.
                    socket.send( new DatagramPacket( packet, packet.length, InetAddress.getByName( host ), port ) );
                } catch ( IOException | RuntimeException e ) {
                    message = R.string.tools_wol_failed;
                }
                final int resId = message;
                runOnUiThread( new Runnable() {
                    @Override
                    public void run() {
                        showMessage( resId );
                    }
                } );
            }
        } );
    }

    @Override
    public void clearList() {
        // Removing from the end keeps the indices of the entries not yet removed unchanged.
        for ( int i = getDevices().size() - 1; i >= 0; i-- ) {
            repository.remove( i );
        }
        adapter.notifyDataSetChanged();
        showTip();
    }

    /** Shows the dialog with a positive and a cancel button; the caller sets the positive click. */
    @Override
    public void showDialog( AlertDialog alertDialog, String title, String text, String positive ) {
        // Kept so callers can reach the buttons after show() and dismissDialog can close it.
        dialog = alertDialog;
        alertDialog.setTitle( title );
        if ( text != null ) {
            alertDialog.setMessage( text );
        }
        // Null listeners still make show() create the buttons; getButton is non-null only after
        // show. A caller's View listener on the positive button replaces its automatic dismiss.
        // Cancel still dismisses.
        alertDialog.setButton( AlertDialog.BUTTON_POSITIVE, positive, (DialogInterface.OnClickListener) null );
        alertDialog.setButton( AlertDialog.BUTTON_NEGATIVE, getString( android.R.string.cancel ),
                (DialogInterface.OnClickListener) null );
        alertDialog.show();
    }

    @Override
    public void dismissDialog() {
        // The null check makes a second call do nothing.
        if ( dialog != null ) {
            dialog.dismiss();
            dialog = null;
        }
    }

    @Override
    public void setMainListener( WakeCallback wakeCallback ) {
        // the screen reports through showMessage; nothing sets a callback
    }

    @Override
    public void showMessage( int resId ) {
        Toast.makeText( this, resId, Toast.LENGTH_SHORT ).show();
    }

    @Override
    public ArrayList<WolHistoryItem> getDevices() {
        return repository.getHistory();
    }
}
