package feature.rss.newswire;

import feature.rss.tabable.NewsTabableWindow;

import java.awt.Component;
import java.awt.Dimension;
import java.util.Set;

import jclient.MarketDataContract;

import pelbetec.selection.HotkeySelection;

import trader.tab.TabDefaults;

/**
 * Opens news windows.
 */
public final class NewsWindowOpener {
	private NewsWindowOpener() {
	}

	/**
	 * Opens a news window for the contracts, of the size given and shifted by the offset from the
	 * owner's position.
	 *
	 * @param alwaysOnTop whether the window stays above the others
	 */
	public static NewsTabableWindow open(Set<MarketDataContract> contracts, NewsContractsSupplier.Mode mode, int shift, Dimension size,
			TabDefaults defaults, HotkeySelection selection, SourceCapability[] capabilities, Component owner, boolean alwaysOnTop) {
		NewsTabableWindow window = new NewsTabableWindow(contracts, mode, capabilities);
		window.setSize(size);
		if (owner != null && owner.isShowing()) {
			window.setLocation(owner.getLocationOnScreen().x + shift, owner.getLocationOnScreen().y + shift);
		}
		window.setAlwaysOnTop(alwaysOnTop);
		window.setVisible(true);
		return window;
	}
}
