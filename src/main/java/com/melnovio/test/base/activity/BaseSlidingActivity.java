/*
 * Hosts a two-tab pager, with a speed test page and a history page, under a toolbar titled by
 * getTitleText. onCreate sets the layout, binds the views and the support action bar, then builds
 * the pager and links the tabs to it. refreshHistory lets other code reload the history page's
 * list.
 */
package com.melnovio.test.base.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import com.melnovio.test.R;
import com.melnovio.test.adapter.MainAdapter;
import com.melnovio.test.mvp.fragment.HistoryFragment;
import com.melnovio.test.mvp.fragment.SpeedTestFragment;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseSlidingActivity extends BaseActivity {

    protected Toolbar toolbar;
    protected TextView toolbarTitle;

    private TabLayout tabLayout;
    private ViewPager viewPager;
    private MainAdapter adapter;
    private List<Fragment> fragments;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_speed_sliding);

        initViews();
        initPager();
        initPlaceholder();
    }

    private void initViews() {
        toolbar = findViewById(R.id.activity_sliding_toolbar);
        toolbarTitle = findViewById(R.id.toolbar_title);
        tabLayout = findViewById(R.id.tab_main);
        viewPager = findViewById(R.id.vp_main);

        toolbar.setTitle(getTitleText());
        toolbar.setTitleTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));

        setSupportActionBar(toolbar);
    }

    private void initPager() {
        // The fragment list and the title list are kept in the same order; refreshHistory depends
        // on the history page being at index 1.
        fragments = new ArrayList<>();
        fragments.add(new SpeedTestFragment());
        fragments.add(new HistoryFragment());

        List<String> titles = new ArrayList<>();
        titles.add(getString(R.string.tab_speed));
        titles.add(getString(R.string.tab_history));
        adapter = new MainAdapter(getSupportFragmentManager(), fragments, titles);
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
        // A limit of 3 exceeds the two pages, so neither page is destroyed while the other is
        // shown.
        viewPager.setOffscreenPageLimit(3);
    }

    private void initPlaceholder() {

    }

    protected abstract String getTitleText();

    /**
     * Casts the fragment held in this list, not one looked up from the fragment manager.
     */
    public void refreshHistory() {
        HistoryFragment frag = (HistoryFragment) this.fragments.get(1);
        frag.loadHistory();
    }
}
