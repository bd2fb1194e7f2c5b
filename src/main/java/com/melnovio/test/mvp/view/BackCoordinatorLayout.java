/*
 * CoordinatorLayout that can act as an MvpView, handing itself back from getView. It keeps no
 * presenter: setPresenter accepts one and does nothing with it.
 */
package com.melnovio.test.mvp.view;

import android.content.Context;
import android.support.design.widget.CoordinatorLayout;
import android.util.AttributeSet;
import android.view.View;

import com.melnovio.test.base.presenter.BasePresenter;
import com.melnovio.test.base.view.MvpView;

public class BackCoordinatorLayout extends CoordinatorLayout implements MvpView {
    /**
     * Both shorter constructors chain down to the three-argument one, so attrs is null and
     * defStyleAttr is 0 when the view is created from code.
     */
    public BackCoordinatorLayout(Context context) {
        this(context, null);
    }

    public BackCoordinatorLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BackCoordinatorLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public View getView() {
        return this;
    }

    @Override
    public void setPresenter(BasePresenter basePresenter) {

    }
}
