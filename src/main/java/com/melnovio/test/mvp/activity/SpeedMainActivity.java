/*
 * Main screen built on BaseSlidingActivity, which supplies the toolbar; this class provides the
 * title text and a toolbar menu. Its Wi-Fi list item tries the system Wi-Fi picker first, falls
 * back to Wi-Fi settings, and shows a toast when neither intent resolves. initPager is called from
 * onCreate but has an empty body.
 */
package com.melnovio.test.mvp.activity;

import android.content.Intent;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;

import com.melnovio.test.R;
import com.melnovio.test.base.activity.BaseSlidingActivity;
import com.melnovio.test.utils.ToastUtil;

public class SpeedMainActivity extends BaseSlidingActivity implements Toolbar.OnMenuItemClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // toolbar is a field inherited from BaseSlidingActivity, set before this line by
        // super.onCreate.
        toolbar.setOnMenuItemClickListener(this);
        initPager();
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.internet_speed_test);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.toolbar_menu, menu);
        return true;
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {

        if (menuItem.getItemId() == R.id.menu_wifi_list) {
            openWifiList();
        }

        // Returns false even after opening the Wi-Fi list, so the click is never reported as
        // consumed.
        return false;
    }

    private void openWifiList() {
        //先使用wifi列表的action
        Intent intent = new Intent();
        intent.setAction(WifiManager.ACTION_PICK_WIFI_NETWORK);
        // resolveActivity returns null when no installed app handles the action, so checking first
        // keeps startActivity from being called on an intent with no handler.
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivity(intent);
            return;
        }

        intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
        if (intent.resolveActivity(getPackageManager()) != null)
            startActivity(intent);
        else {
            // Reached only when neither the picker action nor the settings action has a handler.
            ToastUtil.showToastResource(R.string.wifi_list_not_found);
        }
    }

    private void initPager() {
    }
}
