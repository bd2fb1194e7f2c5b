package com.zennora.analyzer.booster.mvp.fragment.contract;

/**
 * The tools tab's listener (ToolsView.bindListener).
 */
public interface ToolsListener {
}
