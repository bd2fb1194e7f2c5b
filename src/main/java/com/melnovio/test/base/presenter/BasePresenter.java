/*
 * Keeps the view in a WeakReference and, on attach, registers this presenter with the view.
 */
package com.melnovio.test.base.presenter;

import com.melnovio.test.base.view.MvpView;

import java.lang.ref.WeakReference;

public abstract class BasePresenter<T extends MvpView> {

    protected WeakReference<T> viewRef;

    public void attachView(T view) {
        this.viewRef = new WeakReference<>(view);
        view.setPresenter(this);
    }
}
