/*
 * Contract between a presenter and a screen that lists WolHistoryItem devices: it clears and
 * returns that list, shows or dismisses an AlertDialog, shows resource-id messages and takes a
 * WakeCallback.
 */
package com.zennora.analyzer.booster.mvp.presenter.contract;

import android.support.v7.app.AlertDialog;

import com.zennora.analyzer.booster.mvp.activity.contract.WakeCallback;
import com.zennora.analyzer.booster.mvp.data.bean.WolHistoryItem;

import java.util.ArrayList;

public interface MainView {

    void clearList();
    void showDialog( AlertDialog alertDialog, String title, String text, String positive );
    void dismissDialog();
    void setMainListener( WakeCallback wakeCallback );
    void showMessage( int resId );

    ArrayList<WolHistoryItem> getDevices();
}
