package com.zennora.analyzer.booster.mvp.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.wifibestusas.speedusas.wifibester.wifibestusa.R;
import com.zennora.analyzer.booster.common.config.AppConfig;
import com.zennora.analyzer.booster.common.util.SystemHelper;
import com.zennora.analyzer.booster.mvp.activity.FragmentContainerActivity;
import com.zennora.analyzer.booster.mvp.activity.PingActivity;
import com.zennora.analyzer.booster.mvp.activity.WakeOnLanActivity;
import com.zennora.analyzer.booster.mvp.activity.WhoisActivity;
import com.zennora.analyzer.booster.mvp.fragment.base.BaseFragment;
import com.zennora.analyzer.databinding.ToolsBaseBinding;

/**
 * The tools tab: the Wi-Fi list, the router's page, ping, wake-on-LAN, whois and more tools (the
 * developer's store page, also behind the "more tools" box).
 */
public class ToolsFragment extends BaseFragment<ToolsBaseBinding> implements View.OnClickListener {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tools;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView( Bundle savedInstanceState ) {
    }

    @Override
    protected void initListener() {
        for ( View view : new View[]{ binding.wifiListText, binding.routerManagerText, binding.pingText, binding.wakeOnLanText,
                binding.whoisText, binding.moreToolsText, binding.toolsView } ) {
            view.setOnClickListener( this );
        }
    }

    @Override
    public void onClick( View view ) {
        if ( view == binding.wifiListText ) {
            SystemHelper.openWifiSettings( activity );
        } else if ( view == binding.routerManagerText ) {
            FragmentContainerActivity.start( activity, RouterFragment.class, R.string.tools_router_title );
        } else if ( view == binding.pingText ) {
            startActivity( new Intent( activity, PingActivity.class ) );
        } else if ( view == binding.wakeOnLanText ) {
            startActivity( new Intent( activity, WakeOnLanActivity.class ) );
        } else if ( view == binding.whoisText ) {
            startActivity( new Intent( activity, WhoisActivity.class ) );
        } else if ( view == binding.moreToolsText || view == binding.toolsView ) {
            startActivity( new Intent( Intent.ACTION_VIEW, Uri.parse( AppConfig.MORE_TOOLS_URL ) ) );
        }
    }
}
