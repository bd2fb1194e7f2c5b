/*
 * Contract for router settings: looks up a RouterInfo by BSSID, shows, updates or removes a router
 * through a ping-settings binding, saves key-value pairs and reports through a StatusCallback.
 */
package com.zennora.analyzer.booster.mvp.presenter.contract;

import com.zennora.analyzer.booster.common.util.router.RouterInfo;
import com.zennora.analyzer.booster.mvp.activity.contract.StatusCallback;
import com.zennora.analyzer.databinding.PingSettingsBaseBinding;

public interface RouterView {

    RouterInfo getRouterInfo( String bssid );
    void showRouter( PingSettingsBaseBinding binding );
    void setListener( StatusCallback statusCallback );
    void saveValue( String key, String value );
    void updateRouter( PingSettingsBaseBinding binding );
    void removeRouter( PingSettingsBaseBinding binding );
}
