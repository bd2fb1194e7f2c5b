/*
 * Keeps the saved history list in memory and mirrors it in one preference string under
 * "wol_history", writing each entry as mac, ip and name separated by "#&#". load must run first
 * because it creates the list. add and remove then change the list, rewrite the whole string and
 * tell the MainView listener to dismiss its dialog.
 */
package com.zennora.analyzer.booster.mvp.data.support;

import android.text.TextUtils;

import com.zennora.analyzer.booster.common.util.PreferenceManager;
import com.zennora.analyzer.booster.mvp.data.bean.WolHistoryItem;
import com.zennora.analyzer.booster.mvp.data.support.history.HistoryStore;
import com.zennora.analyzer.booster.mvp.presenter.contract.MainView;

import java.util.ArrayList;

public class WolHistoryRepository implements HistoryStore {
    private MainView listener;
    /**
     * Null until load runs; getHistory hands out this same list object.
     */
    private ArrayList<WolHistoryItem> history;

    public WolHistoryRepository(MainView listener) {
        this.listener = listener;
    }

    @Override
    public ArrayList<WolHistoryItem> getHistory() {
        return history;
    }

    @Override
    public void load() {
        history = new ArrayList<>();
        String stored = PreferenceManager.getInstance().getString("wol_history", null);
        if (!TextUtils.isEmpty(stored)) {
            // -1 keeps trailing empty fields, such as the last entry's empty name.
            String[] record = stored.split("#&#", -1);
            // Each entry needs exactly three fields, so two entries give six. Any other count
            // removes the stored string and leaves the list empty.
            if (record.length % 3 != 0) {
                //数据出现紊乱，直接清掉
                PreferenceManager.getInstance().remove("default", "wol_history");
                return;
            }
            int num = 0;
            // num counts the entries read so far, so i steps 0, 3, 6 and each pass reads one mac,
            // ip and name triple.
            for (int i = 0; i < record.length; i = num * 3) {
                WolHistoryItem item = new WolHistoryItem();
                item.setMac(record[i]);
                item.setIp(record[i + 1]);
                item.setName(record[i + 2]);
                history.add(item);
                num = num + 1;
            }
        }
    }

    /**
     * Joins entries with no trailing separator, so two entries write six fields. An empty list
     * writes "", which load reads back as an empty list, and a null field is written as the text
     * "null".
     */
    private void save() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < history.size(); i++) {
            WolHistoryItem item = history.get(i);
            sb.append(item.getMac());
            sb.append("#&#");
            sb.append(item.getIp());
            sb.append("#&#");
            sb.append(item.getName());
            if (i != history.size() - 1) {
                sb.append("#&#");
            }
        }
        PreferenceManager.getInstance().putString("wol_history", sb.toString());
    }


    @Override
    public void add(String mac, String ip, String name) {
        WolHistoryItem item = new WolHistoryItem();
        item.setMac(mac);
        item.setIp(ip);
        item.setName(name);
        history.add(item);
        save();
        listener.dismissDialog();

    }

    @Override
    public void remove(int pos) {
        // A pos outside 0 to size minus 1 makes ArrayList throw before anything is saved.
        history.remove(pos);
        save();
        listener.dismissDialog();
    }
}
