/*
 * Gives subclasses a screen with a shared toolbar layout. onCreate sets that layout, then
 * initToolbar inflates the subclass layout from getLayoutId into the content frame and sets the
 * title from getTitleResId. The toolbar becomes the support action bar, and its up arrow calls
 * onBackPressed.
 */
package com.melnovio.test.base.activity;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.melnovio.test.R;

public abstract class BaseBackActivity extends BaseActivity {

    protected Toolbar toolbar;
    protected FrameLayout contentStub;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before initToolbar, whose findViewById calls look up views in this layout.
        setContentView(R.layout.base_back_speed_activity_layout);
        initToolbar();
    }

    private void initToolbar() {
        contentStub = findViewById(R.id.base_back_activity_layout_stub);
        toolbar = findViewById(R.id.base_back_activity_layout_toolbar);

        LayoutInflater inflater = getLayoutInflater();
        inflater.inflate(getLayoutId(), contentStub);

        toolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.white));
        // setSupportActionBar comes first so that the getSupportActionBar calls below return this
        // toolbar's bar.
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getTitleResId());
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    protected abstract int getLayoutId();

    protected abstract int getTitleResId();
}
