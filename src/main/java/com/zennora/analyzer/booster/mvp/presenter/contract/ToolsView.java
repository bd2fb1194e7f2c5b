/*
 * Contract for a tools list that loads, refreshes and reports to a ToolsListener.
 */
package com.zennora.analyzer.booster.mvp.presenter.contract;

import com.zennora.analyzer.booster.mvp.fragment.contract.ToolsListener;

public interface ToolsView {

    void loadTools();
    void bindListener( ToolsListener listener );
    void refreshTools();
}
