/*
 * Holds the two views of the history layout, an empty-state image and a list, as final public
 * fields; a subclass looks the views up and hands them to the protected constructor, which passes
 * the base arguments up and stores them.
 */
package com.melnovio.test.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

public abstract class HistoryBinding extends ViewDataBinding {
    @NonNull
    public final ImageView emptyView;
    @NonNull
    public final RecyclerView historyList;
    protected HistoryBinding(android.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , ImageView emptyView
        , RecyclerView historyList
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyView = emptyView;
        this.historyList = historyList;
    }
}
