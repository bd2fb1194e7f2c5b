package com.zennora.analyzer.booster.mvp.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.melnovio.test.adapter.MainAdapter;

import java.util.List;

/**
 * The home screen's pager: the speed test's MainAdapter, one fragment and title per tab.
 */
public class MainPagerAdapter extends MainAdapter {

    public MainPagerAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        super(fm, fragments, titles);
    }
}
