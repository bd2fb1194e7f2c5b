/*
 * Abstract holder for the tools screen: two row layouts, six text entries and a MoreToolsView.
 * Each final field is set once in the protected constructor after ViewDataBinding's setup, and the
 * concrete subclass supplies the views cast from its mapped slots.
 */
package com.zennora.analyzer.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zennora.analyzer.booster.mvp.widget.MoreToolsView;

public abstract class ToolsBaseBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout lineOneLayout;
    @NonNull
    public final LinearLayout lineTwoLayout;
    @NonNull
    public final TextView moreToolsText;
    @NonNull
    public final TextView pingText;
    @NonNull
    public final TextView routerManagerText;
    @NonNull
    public final TextView wakeOnLanText;
    @NonNull
    public final TextView whoisText;
    @NonNull
    public final TextView wifiListText;
    @NonNull
    public final MoreToolsView toolsView;

    /**
     * A subclass must pass the views in this parameter order, which differs from slot order. For
     * example, wifiListText is the eighth argument but comes from slot 2.
     */
    protected ToolsBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                               LinearLayout lineOneLayout, LinearLayout lineTwoLayout, TextView moreToolsText,
                               TextView pingText, TextView routerManagerText, TextView wakeOnLanText, TextView whoisText,
                               TextView wifiListText, MoreToolsView toolsView) {
        super(bindingComponent, root, localFieldCount);
        this.lineOneLayout = lineOneLayout;
        this.lineTwoLayout = lineTwoLayout;
        this.moreToolsText = moreToolsText;
        this.pingText = pingText;
        this.routerManagerText = routerManagerText;
        this.wakeOnLanText = wakeOnLanText;
        this.whoisText = whoisText;
        this.wifiListText = wifiListText;
        this.toolsView = toolsView;
    }

}
