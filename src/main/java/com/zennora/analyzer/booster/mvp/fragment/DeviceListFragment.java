/*
 * Shows the devices seen on the current Wi-Fi network, with the network name, an online count and
 * a total count above a list. initView creates the presenter, passes this fragment to it as its
 * view and starts loading. Results arrive through the callback methods, which merge the online
 * hosts with a second host list, drop entries whose hardware address is already online, and post
 * the counts and lists to the adapter on the UI thread. onResume also applies hosts left on
 * RouterApplication, then clears them; onDestroy detaches the presenter.
 */
package com.zennora.analyzer.booster.mvp.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.zennora.analyzer.booster.RouterApplication;
import com.zennora.analyzer.booster.common.util.HostCache;
import com.zennora.analyzer.booster.common.util.Navigator;
import com.zennora.analyzer.booster.common.util.ThreadUtil;
import com.zennora.analyzer.booster.common.util.wifi.WifiInfoUtil;
import com.zennora.analyzer.booster.mvp.adapter.DeviceListAdapter;
import com.zennora.analyzer.booster.mvp.fragment.base.BaseFragment;
import com.zennora.analyzer.booster.mvp.fragment.view.DeviceListCallback;
import com.zennora.analyzer.booster.mvp.presenter.DeviceListPresenter;
import com.zennora.analyzer.booster.mvp.presenter.contract.DeviceListView;
import com.zennora.analyzer.databinding.DeviceFragmentBaseBinding;
import com.zennora.netdiscovery.data.HostInfo;
import com.wifibestusas.speedusas.wifibester.wifibestusa.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class DeviceListFragment extends BaseFragment<DeviceFragmentBaseBinding> implements View.OnClickListener, DeviceListCallback {

    private DeviceListAdapter adapter;
    private DeviceListView presenter;

    //复用的toast
    private Toast toast;

    @Override
    public void onViewCreated(View view,@Nullable Bundle savedInstanceState){
        super.onViewCreated(view, savedInstanceState);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_device_list;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        showWifiName();

        // loadDevices runs last so the adapter and recycler that its results fill are already set
        // up.
        presenter = new DeviceListPresenter();
        presenter.attachView(activity,this);

        // Starts with no lists; setDevices fills it later.
        adapter = new DeviceListAdapter(getActivity(),null,null);

        adapter.setCallback(this);
        binding.deviceRecycler.setLayoutManager(new LinearLayoutManager(activity));
        binding.deviceRecycler.setAdapter(adapter);
        binding.header.attachTo(binding.deviceRecycler);
        presenter.loadDevices();

        RouterApplication.getInstance().setDeviceScanned(true);
    }

    @Override
    protected void initListener() {
        binding.contentLayout.setOnClickListener(this);
        binding.fabDevice.setOnClickListener(this);

        // Hides the floating scan button while the list is dragged or settling, and shows it again
        // once scrolling stops.
        binding.deviceRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState != RecyclerView.SCROLL_STATE_IDLE){
                    binding.fabDevice.setVisibility(View.GONE);
                }else {
                    binding.fabDevice.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void onScanStart() {
        // Counters reset to 0, and the progress bar replaces the title shadow until results
        // arrive.
        binding.countLayout.onlineCountText.setText("0");
        binding.countLayout.totalCountText.setText("0");
        showLoading(true);
    }

    @Override
    public void onScanFinished(final List<HostInfo> hosts, final List<HostInfo> others) {
        RouterApplication.getInstance().setDeviceScanned(true);

        updateDeviceList(hosts, others);
    }

    /**
     * The online count is hosts.size(), and the total adds the others left after excludeKnown. For
     * example, hosts A, B, C and others A, D leave D, showing 3 online and 4 in total.
     * excludeKnown removes matches from the caller's others list itself.
     */
    public void updateDeviceList(final List<HostInfo> hosts, final List<HostInfo> others){
        final List<HostInfo> hostCopy = new ArrayList<>();
        hostCopy.addAll(hosts);
        final List<HostInfo> filtered = excludeKnown(hostCopy,others);
        // Everything above runs on the calling thread; only the view changes are posted to the UI
        // thread.
        activity.runOnUiThread(
                new Runnable() {
                    @Override
                    public void run() {
                        showLoading(false);
                        binding.countLayout.onlineCountText.setText(""+hosts.size());
                        // A null others list comes back as null here and counts as 0.
                        int filteredSize = filtered == null ? 0 : filtered.size();
                        binding.countLayout.totalCountText.setText(""+(hosts.size()+filteredSize));

                        adapter.setDevices(hostCopy,filtered,false);
                    }
                }
        );
    }

    private void showWifiName() {
        String name = WifiInfoUtil.getWifiName(activity);
        if (!TextUtils.isEmpty(name)) {
            binding.countLayout.wifiNameText.setText(name);
        }
    }

    @Override
    public void onClick(View view) {
        // The fab starts a new scan; ll_header opens the network info screen.
        switch (view.getId()) {
            case R.id.fab_device:

                Navigator.startScan(activity,true);
                break;
            case R.id.ll_header:
                Navigator.openNetworkInfo(activity);
            default:
                break;
        }
    }

    /**
     * Keeps the progress bar and the title shadow mutually exclusive: one is visible and the other
     * is gone.
     */
    private void showLoading(boolean isLoading){
        if (isLoading){
            binding.progressBar.setVisibility(View.VISIBLE);
            binding.titleShadow.setVisibility(View.GONE);
        }else {
            binding.progressBar.setVisibility(View.GONE);
            binding.titleShadow.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showRescanToast() {
        if (toast != null){
            toast.setText(activity.getString(R.string.rescan_toast));
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.show();
        }else {
            toast = Toast.makeText(activity,activity.getString(R.string.rescan_toast), Toast.LENGTH_SHORT);
            toast.show();
        }
    }

    /**
     * Unlike showWifiName, an empty name here overwrites the label with "---". A non-empty name is
     * set only when it differs from the text already shown.
     */
    private void refreshWifiName() {
        String shownName = binding.countLayout.wifiNameText.getText().toString();
        String name = WifiInfoUtil.getWifiName(activity);
        if(!TextUtils.isEmpty(name)){
            if (!shownName.equals(name)){
                binding.countLayout.wifiNameText.setText(name);
            }
        }else {
            binding.countLayout.wifiNameText.setText("---");
        }
    }

    /**
     * Same merge and counts as updateDeviceList, but leaves the progress bar as it is.
     */
    @Override
    public void onDevicesUpdated(final List<HostInfo> hosts, final List<HostInfo> others) {
        final List<HostInfo> hostCopy = new ArrayList<>();
        hostCopy.addAll(hosts);
        final List<HostInfo> filtered = excludeKnown(hostCopy,others);
        activity.runOnUiThread(
                new Runnable() {
                    @Override
                    public void run() {
                        binding.countLayout.onlineCountText.setText(""+hosts.size());
                        int filteredSize = filtered == null ? 0 : filtered.size();
                        binding.countLayout.totalCountText.setText(""+(hosts.size()+filteredSize));

                        adapter.setDevices(hostCopy,filtered,false);
                    }
                }
        );
    }

    /**
     * Shows an 8000 ms Snackbar anchored to the scan button, whose rescan action starts a scan the
     * same way the fab does; the work is handed to ThreadUtil.execute.
     */
    @Override
    public void onNewDeviceFound() {
        ThreadUtil.execute(
                new Runnable() {
                    @Override
                    public void run() {
                        Snackbar.make(binding.fabDevice,activity.getString(R.string.discover_new_device),Snackbar.LENGTH_LONG).setDuration(8000).setAction(activity.getString(R.string.rescan), new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Navigator.startScan(activity,true);
                            }
                        }).setActionTextColor(ContextCompat.getColor(activity,R.color.colorAccent)).show();

                    }
                }
        );
    }

    /**
     * Returns exclude after removing, in place, each entry whose hardwareAddress matches one in
     * include. A null exclude gives null, and an empty or null include leaves exclude untouched.
     * Matching uses List.contains, so two null addresses also match. For example, include [A, B]
     * and exclude [B, C] leave exclude as [C].
     */
    private List<HostInfo> excludeKnown(List<HostInfo> include, List<HostInfo> exclude){
        if (exclude == null) return null;
        List<String> hardwareAddresses = new ArrayList();
        if(include != null){
            for (HostInfo hostInfo:include){
                hardwareAddresses.add(hostInfo.hardwareAddress);
            }
        }
        if (hardwareAddresses.size() > 0){
            Iterator<HostInfo> iterator = exclude.iterator();
            while(iterator.hasNext()){
                HostInfo hostInfo = iterator.next();
                if(hardwareAddresses.contains(hostInfo.hardwareAddress)){
                    iterator.remove();
                }
            }
        }
        return exclude;
    }

    @Override
    public void onResume() {
        super.onResume();

        refreshWifiName();
        binding.fabDevice.setVisibility(View.VISIBLE);

        // Hosts left on RouterApplication are applied once, against the hosts saved in HostCache,
        // and then cleared to null so a later resume does not apply them again.
        List<HostInfo> hosts = RouterApplication.getInstance().getScannedHosts();
        if (hosts != null && hosts.size() > 0){
            updateDeviceList(hosts,HostCache.getSavedHosts(activity));
            RouterApplication.getInstance().setScannedHosts(null);
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 2 together with result code 2 redraws the list from the adapter's
        // current data.
        if (requestCode == 2 && resultCode == 2){
            adapter.notifyDataSetChanged();
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the attachView call in initView.
        presenter.detachView();
    }
}
