package com.zennora.analyzer.booster.mvp.widget;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.wifibestusas.speedusas.wifibester.wifibestusa.R;

/**
 * The tools tab's "more tools" box: it shows view_more_tools.
 */
public class MoreToolsView extends FrameLayout {

    public MoreToolsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_more_tools, this, true);
    }
}
