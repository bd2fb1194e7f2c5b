/*
 * Lets a presenter register itself with its attached view.
 */
package com.melnovio.test.base.view;

import com.melnovio.test.base.presenter.BasePresenter;

public interface MvpView {

    void setPresenter(BasePresenter presenter);
}
