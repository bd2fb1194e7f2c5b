/*
 * Base fragment that inflates a data-binding layout once per fragment instance and reuses that
 * binding whenever the system asks for the view again. Subclasses supply the layout id and three
 * setup hooks, which run once, in the order views, data, listeners, right after the first
 * inflation.
 */
package com.melnovio.test.mvp.fragment.base;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class WiFiBaseFragment<T extends ViewDataBinding> extends Fragment {

    protected Activity activity;
    protected T binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        if (activity == null) {
            activity = getActivity();
        }
        // The hooks run only when the binding is first created, so savedInstanceState reaches
        // initData only on that first call and never on later view recreations.
        if (binding == null) {
            binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
            initViews();
            initData(savedInstanceState);
            initListeners();
        }
        // A reused root may still sit in the container it was attached to before; it is detached
        // here because a view that already has a parent cannot be added to another one.
        ViewGroup viewGroup = (ViewGroup) binding.getRoot().getParent();
        if (viewGroup != null) {
            viewGroup.removeView(binding.getRoot());
        }
        return binding.getRoot();
    }

    protected abstract void initViews();

    protected abstract int getLayoutId();

    protected abstract void initData(Bundle savedInstanceState);

    protected abstract void initListeners();
}
