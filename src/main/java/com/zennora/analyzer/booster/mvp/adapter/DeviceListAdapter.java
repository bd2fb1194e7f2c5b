package com.zennora.analyzer.booster.mvp.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.wifibestusas.speedusas.wifibester.wifibestusa.R;
import com.zennora.analyzer.booster.common.util.PreferenceManager;
import com.zennora.analyzer.booster.mvp.activity.DeviceDetailActivity;
import com.zennora.analyzer.booster.mvp.adapter.device.DeviceViewHolder;
import com.zennora.analyzer.booster.mvp.fragment.view.DeviceListCallback;
import com.zennora.netdiscovery.data.HostInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * The device list's rows: the online title (view type 1), the online hosts, then the offline title
 * (type 2) and the saved hosts that are offline, when there are any. A device row opens its detail
 * (result 2 redraws the list); an offline one asks for a rescan instead.
 */
public class DeviceListAdapter extends RecyclerView.Adapter<DeviceViewHolder> {

    private static final int TYPE_ONLINE = 3;
    private static final int TYPE_OFFLINE = 4;

    private final Context context;
    private List<HostInfo> online;
    private List<HostInfo> offline;
    private DeviceListCallback callback;

    public DeviceListAdapter( Context context, List<HostInfo> online, List<HostInfo> offline ) {
        this.context = context;
        setDevices( online, offline, true );
    }

    public void setCallback( DeviceListCallback callback ) {
        this.callback = callback;
    }

    /** Unless sorted, the online hosts are put in address order. */
    public void setDevices( List<HostInfo> online, List<HostInfo> offline, boolean sorted ) {
        this.online = online == null ? new ArrayList<HostInfo>() : online;
        this.offline = offline == null ? new ArrayList<HostInfo>() : offline;
        if ( !sorted ) {
            Collections.sort( this.online, new Comparator<HostInfo>() {
                @Override
                public int compare( HostInfo a, HostInfo b ) {
                    return Long.compare( order( a ), order( b ) );
                }
            } );
        }
        notifyDataSetChanged();
    }

    private static long order( HostInfo host ) {
        long value = 0;
        for ( String part : host.ipAddress.split( "\\." ) ) {
            value = value * 256 + Integer.parseInt( part );
        }
        return value;
    }

    @Override
    public int getItemCount() {
        return 1 + online.size() + ( offline.isEmpty() ? 0 : 1 + offline.size() );
    }

    @Override
    public int getItemViewType( int position ) {
        int offlinePosition = position - online.size() - 1;
        return position == 0 ? 1 : offlinePosition < 0 ? TYPE_ONLINE : offlinePosition == 0 ? 2 : TYPE_OFFLINE;
    }

    private HostInfo getHost( int position ) {
        return position <= online.size() ? online.get( position - 1 ) : offline.get( position - online.size() - 2 );
    }

    @Override
    public DeviceViewHolder onCreateViewHolder( ViewGroup parent, int viewType ) {
        int layout = viewType == 1 || viewType == 2 ? R.layout.item_device_list_tittle : R.layout.item_device;
        return new DeviceViewHolder( LayoutInflater.from( context ).inflate( layout, parent, false ), viewType );
    }

    @Override
    public void onBindViewHolder( final DeviceViewHolder holder, int position ) {
        final int type = getItemViewType( position );
        if ( type == 1 || type == 2 ) {
            return;
        }
        final HostInfo host = getHost( position );
        final boolean marked = DeviceDetailActivity.isMarked( host );
        holder.nameText.setText( DeviceDetailActivity.nameOf( host ) );
        holder.ipText.setText( host.ipAddress );
        holder.brandText.setText( host.vendor != null ? host.vendor : "---" );
        holder.markedIcon.setVisibility( marked ? View.VISIBLE : View.GONE );
        holder.signButton.setVisibility( marked || host.hardwareAddress == null || type == TYPE_OFFLINE ? View.GONE : View.VISIBLE );
        holder.deviceIcon.setAlpha( type == TYPE_OFFLINE ? 0.4f : 1f );
        holder.signButton.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick( View v ) {
                PreferenceManager.getInstance().putBoolean( "device_marked", host.hardwareAddress, true );
                notifyItemChanged( holder.getAdapterPosition() );
            }
        } );
        holder.layout.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick( View v ) {
                if ( type == TYPE_OFFLINE ) {
                    callback.showRescanToast();
                } else {
                    ( (Fragment) callback ).startActivityForResult( new Intent( context, DeviceDetailActivity.class ).putExtra( DeviceDetailActivity.EXTRA_HOST, host ), 2 );
                }
            }
        } );
    }
}
