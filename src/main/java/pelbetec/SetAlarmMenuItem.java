package pelbetec;

import javax.swing.JMenuItem;

import jclient.AppContext;

import feature.selector.FeatureKey;

import veldaren.MenuItemTracker;

/**
 * The set alarm item of the main menu: it is shown while the alarm feature is on.
 */
class SetAlarmMenuItem extends MenuItemTracker {
    final TradingMainMenu menu;

    SetAlarmMenuItem(TradingMainMenu menu, JMenuItem item) {
        super(item);
        this.menu = menu;
    }

    @Override
    public boolean isVisible() {
        return AppContext.getInstance().getFeatureSelector().isEnabled(FeatureKey.SET_ALARM);
    }
}
