package pelbetec;

import javax.swing.JMenuItem;

import jclient.AppContext;

import feature.selector.FeatureKey;

import veldaren.MenuItemTracker;

/**
 * The research item of the main menu: it is enabled while the research feature is on.
 */
class ResearchMenuItem extends MenuItemTracker {
    final TradingMainMenu menu;

    ResearchMenuItem(TradingMainMenu menu, JMenuItem item) {
        super(item);
        this.menu = menu;
    }

    @Override
    public boolean isEnabled() {
        return AppContext.getInstance().getFeatureSelector().isEnabled(FeatureKey.RESEARCH);
    }
}
