package pelbetec;

import javax.swing.JMenuItem;

import jclient.AppContext;

import feature.selector.FeatureKey;

import veldaren.MenuItemTracker;

import trader.common.tag.ActionTag;

/**
 * A research page item of the main menu: it is enabled while the research feature is on and the
 * session is connected.
 */
class ResearchPageMenuItem extends MenuItemTracker {
    final TradingMainMenu menu;
    final ActionTag page;

    ResearchPageMenuItem(TradingMainMenu menu, JMenuItem item, ActionTag page) {
        super(item);
        this.menu = menu;
        this.page = page;
    }

    @Override
    public boolean isEnabled() {
        return AppContext.isConnected() && AppContext.getInstance().getFeatureSelector().isEnabled(FeatureKey.RESEARCH);
    }
}
