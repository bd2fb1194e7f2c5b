package com.melnovio.test.mvp.activity;

import com.melnovio.test.R;
import com.melnovio.test.base.activity.BaseBackActivity;

/**
 * The saved speed tests (HistoryFragment, its layout's only content) under a back bar.
 */
public class SpeedHistoryActivity extends BaseBackActivity {

    @Override
    protected int getLayoutId() {
        // The layout holds only the history fragment.
        return R.layout.activity_speed_history;
    }

    @Override
    protected int getTitleResId() {
        // The back bar reuses the history tab's title.
        return R.string.tab_history;
    }
}
