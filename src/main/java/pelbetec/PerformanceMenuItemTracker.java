package pelbetec;

import javax.swing.JMenuItem;

import jclient.AppContext;

import feature.selector.FeatureKey;

import veldaren.MenuItemTracker;

/**
 * The performance item of the main menu: it is enabled while the profit and loss feature is on.
 */
class PerformanceMenuItemTracker extends MenuItemTracker {
    final TradingMainMenu menu;

    PerformanceMenuItemTracker(TradingMainMenu menu, JMenuItem item) {
        super(item);
        this.menu = menu;
    }

    @Override
    public boolean isEnabled() {
        return AppContext.getInstance().getFeatureSelector().isEnabled(FeatureKey.PNL);
    }
}
