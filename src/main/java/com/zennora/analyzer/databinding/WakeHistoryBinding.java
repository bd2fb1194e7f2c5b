/*
 * Holds the wake history list, its tip text and the included toolbar binding as public final
 * fields, set once by the constructor. titleBinding is registered as contained right after it is
 * stored, so its rebinds go through this binding's pass.
 */
package com.zennora.analyzer.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.melnovio.test.binding.ToolbarBinding;
import com.zennora.analyzer.booster.mvp.widget.CustomRecyclerView;

public abstract class WakeHistoryBinding extends ViewDataBinding {


    // views
    @NonNull
    public final CustomRecyclerView wakeHistoryList;
    @NonNull
    public final TextView contentTipText;
    @NonNull
    public final ToolbarBinding titleBinding;

    protected WakeHistoryBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , CustomRecyclerView wakeHistoryList, TextView contentTipText, ToolbarBinding titleBinding
    ) {
        super(bindingComponent, root, localFieldCount);
        this.wakeHistoryList = wakeHistoryList;
        this.contentTipText = contentTipText;
        this.titleBinding = titleBinding;
        setContainedBinding(this.titleBinding);
    }
}
