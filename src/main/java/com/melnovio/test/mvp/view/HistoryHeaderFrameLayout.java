/*
 * Header view for the history list whose title text is set by callers after XML inflation.
 */
package com.melnovio.test.mvp.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.melnovio.test.R;

public class HistoryHeaderFrameLayout extends FrameLayout {

    private TextView headTextView;
    private View headFooterView;

    public HistoryHeaderFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Lookups run once the XML children exist; setHeadText relies on this, so the view must be
        // inflated from a layout containing history_activity_head.
        headTextView = findViewById(R.id.history_activity_head);
        headFooterView = findViewById(R.id.history_activity_head_footer);
    }

    public void setHeadText(String text) {
        headTextView.setText(text);
    }


}
