package feature.spreadbuilder.ui;

import jutils.ClientUtils;

import pelbetec.selection.SelectionContext;

import trader.tab.TabableCallback;
import trader.tab.TabableWindow;

/**
 * Shows the tab of an existing Spread Builder state once its new frame is ready.
 */
class SelectionTabCallback implements TabableCallback {
    final SpreadBuilderWindow host;
    final SelectionContext selection;

    SelectionTabCallback(SpreadBuilderWindow window, SelectionContext selection) {
        this.host = window;
        this.selection = selection;
    }

    @Override
    public void onReady(TabableWindow window) {
        if (window.getTab() instanceof SpreadBuilderView) {
            ((SpreadBuilderView) window.getTab()).onTabableReady();
        }
    }

    @Override
    public void onError(String message) {
        ClientUtils.warn(message);
    }
}
