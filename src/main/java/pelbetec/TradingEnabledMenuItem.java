/*
 * Conditional menu item around a settings item that counts as active only while the application's
 * settings report trading as enabled.
 */
package pelbetec;

import javax.swing.JMenuItem;

import veldaren.ConditionalMenuItem;
import veldaren.TabPopupMenu;

class TradingEnabledMenuItem extends ConditionalMenuItem {
	final TradingMainMenu owner;

	TradingEnabledMenuItem(TradingMainMenu owner, JMenuItem settingsItem) {
		super(settingsItem);
		this.owner = owner;
	}

	@Override
	public boolean isActive() {
		return TabPopupMenu.getApp().getSettings().isTradingEnabled();
	}
}
