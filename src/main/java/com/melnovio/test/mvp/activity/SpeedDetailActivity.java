/*
 * Shows the details of one saved speed test, taken from the launching intent's "detail" extra,
 * together with the device's current Wi-Fi IP address, MAC address and host name. onCreate
 * inflates the layout through data binding, sets up the toolbar, reads the record and then fills
 * the text views. The record must be loaded before bindDetails runs, because that method reads the
 * record's fields. The host name is looked up on a background thread and shown only when it is not
 * empty, and a click handler opens a store listing through MarketLauncher.
 */
package com.melnovio.test.mvp.activity;

import android.databinding.DataBindingUtil;
import android.net.wifi.WifiInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;

import com.melnovio.test.R;
import com.melnovio.test.navigation.MarketLauncher;
import com.melnovio.test.base.activity.BaseActivity;
import com.melnovio.test.binding.SpeedInfoBinding;
import com.melnovio.test.mvp.model.HistoryRecordItem;
import com.melnovio.test.utils.DateFormatUtil;
import com.melnovio.test.utils.NetworkUtil;

public class SpeedDetailActivity extends BaseActivity implements Toolbar.OnMenuItemClickListener {

    private SpeedInfoBinding binding;
    private HistoryRecordItem record;
    /**
     * Package name that onAppAdClick passes to MarketLauncher.openMarket.
     */
    private String promotedPackage = "com.deleted.photo.recovery.restore.deleted.photos";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_detail);
        binding.speedViewTitle.toolbar.setTitle(R.string.speed_detail);
        setupToolbar();
        // Must come before bindDetails, which reads record's fields; an intent without a
        // HistoryRecordItem under "detail" leaves record null.
        loadRecord();
        bindDetails();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void loadRecord() {
        record = (HistoryRecordItem) getIntent().getSerializableExtra("detail");
    }

    private void setupToolbar() {
        binding.speedViewTitle.toolbar.setTitle(R.string.speed_detail);
        setSupportActionBar(binding.speedViewTitle.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        binding.speedViewTitle.toolbar.setOnMenuItemClickListener(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The Up arrow enabled in setupToolbar has the id android.R.id.home and behaves like Back;
        // any other item goes to the superclass.
        if(item.getItemId() == android.R.id.home){
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Returns false, so toolbar menu clicks are not consumed here.
        return false;
    }

    private void bindDetails() {
        // The same timestamp is formatted twice, as a date and as a time, and the two are joined
        // with a single space.
        String time = DateFormatUtil.formatDate(record.getTestTimeStamp()) + " " + DateFormatUtil.formatTime(record.getTestTimeStamp());
        binding.pingText.setText(getString(R.string.ping) + "   " + record.getDelayTime() + "ms");
        binding.uploadText.setText(getString(R.string.upload) + "   " +
                NetworkUtil.formatSpeed(record.getUploadValue()).replace("b", ""));
        binding.downloadText.setText(getString(R.string.download) + "   " +
                NetworkUtil.formatSpeed(record.getDownloadValue()).replace("b", ""));
        binding.speedTimeText.setText(getString(R.string.speed_time) + "   " + time);

        // IP and MAC come from the device's current Wi-Fi state, not from the stored record, so
        // they can differ from the network the test ran on.
        WifiInfo info = NetworkUtil.getWifiInfo(this);
        binding.ipText.setText(getString(R.string.ip_address) + "   " + MarketLauncher.formatIpAddress(info.getIpAddress()));
        binding.macText.setText(getString(R.string.mac_address) + "   " + MarketLauncher.getMacAddress(this));

        // The host name lookup runs on AsyncTask.THREAD_POOL_EXECUTOR, off the main thread.
        // onPostExecute runs back on the main thread, and a null or empty result leaves hostText
        // unchanged.
        new AsyncTask<Void, Void, String>() {
            @Override
            protected String doInBackground(Void... params) {
                return MarketLauncher.getHostName();
            }

            @Override
            protected void onPostExecute(String hostname) {

                super.onPostExecute(hostname);

                if (!TextUtils.isEmpty(hostname)) {
                    binding.hostText.setText(getString(R.string.host) + "   " + hostname);
                }
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Opens the store page for promotedPackage through MarketLauncher.
     */
    public void onAppAdClick(View view) {
        MarketLauncher.openMarket(this, promotedPackage);
    }
}
