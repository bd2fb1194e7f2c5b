package com.zennora.analyzer.booster.mvp.fragment.base;

import android.databinding.ViewDataBinding;
import android.os.Bundle;

import com.melnovio.test.mvp.fragment.base.WiFiBaseFragment;

/**
 * The booster's base fragment: WiFiBaseFragment (which binds getLayoutId() once) under the hook
 * names the booster's fragments use.
 */
public abstract class BaseFragment<B extends ViewDataBinding> extends WiFiBaseFragment<B> {

    @Override
    protected final void initViews() {
    }

    @Override
    protected final void initData(Bundle savedInstanceState) {
        initData();
        initView(savedInstanceState);
    }

    @Override
    protected final void initListeners() {
        initListener();
    }

    protected abstract void initData();

    protected abstract void initView(Bundle savedInstanceState);

    protected abstract void initListener();
}
