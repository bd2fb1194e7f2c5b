/*
 * Builds a screen inside a shared coordinator layout: a toolbar titled from getTitleResId, an
 * optional right-aligned view from getToolbarCustomView, and the subclass layout from getLayoutId
 * inflated into the content frame. The toolbar's up arrow calls onBackClicked, which finishes the
 * activity unless a subclass overrides it.
 */
package com.melnovio.test.base.activity;

import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.melnovio.test.R;
import com.melnovio.test.utils.ResourceUtil;

public abstract class BaseFeedBackActivity extends BaseActivity {

    private CoordinatorLayout coordinatorLayout;
    private Toolbar toolbar;
    private FrameLayout contentLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.base_speed_activity);

        coordinatorLayout = findViewById(R.id.base_back_activity_coordinator_layout);
        toolbar = findViewById(R.id.base_back_toolbar);
        // A title id of 0 means no title, so an empty string is set instead of looking up a
        // resource.
        if (getTitleResId() != 0) {
            toolbar.setTitle(ResourceUtil.getString(getTitleResId()));
        } else {
            toolbar.setTitle("");
        }
        setSupportActionBar(toolbar);
        View view = getToolbarCustomView();
        if (view != null) {
            toolbar.addView(view, new Toolbar.LayoutParams(Gravity.RIGHT));
        }
        contentLayout = findViewById(R.id.base_back_content);
        LayoutInflater inflater = getLayoutInflater();
        inflater.inflate(getLayoutId(), contentLayout);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackClicked();
            }
        });

        // Raised after the content is inflated, so the title shadow draws above the subclass
        // views.
        View shadowView = findViewById(R.id.title_shadow);
        shadowView.bringToFront();
    }

    public void onBackClicked(){
        finish();
    }

    protected abstract int getLayoutId();

    protected abstract int getTitleResId();

    /**
     * Subclasses return a view to place at the toolbar's right; null adds nothing.
     */
    protected View getToolbarCustomView() {
        return null;
    }

}
