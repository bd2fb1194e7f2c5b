/*
 * Contract for a list of saved MAC, IP and name entries that is loaded, read, appended to and
 * trimmed by index.
 */
package com.zennora.analyzer.booster.mvp.data.support.history;

import com.zennora.analyzer.booster.mvp.data.bean.WolHistoryItem;

import java.util.ArrayList;

public interface HistoryStore {

    ArrayList<WolHistoryItem> getHistory();

    void load();

    void add(String mac,String ip,String name);

    void remove(int pos);

}
