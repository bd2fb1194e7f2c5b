package com.zennora.analyzer.booster.mvp.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.wifibestusas.speedusas.wifibester.wifibestusa.R;
import com.zennora.analyzer.booster.common.config.AppConfig;
import com.zennora.analyzer.booster.common.util.SystemHelper;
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
        } else if ( view == binding.moreToolsText || view == binding.toolsView ) {
            startActivity( new Intent( Intent.ACTION_VIEW, Uri.parse( AppConfig.MORE_TOOLS_URL ) ) );
        }
    }
}
