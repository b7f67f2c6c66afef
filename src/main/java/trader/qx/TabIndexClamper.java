/*
 * Lowers a tab frame's index to the configured index when the frame's index is larger; does
 * nothing when the configuration is null.
 */
package trader.qx;

import belvalio.BladeTabsConfiguration;

import jutils.ErrorLog;

import trader.tab.MultiTabFrame;

class TabIndexClamper implements Runnable {

	final TabHost owner;
	final BladeTabsConfiguration configuration;
	final MultiTabFrame tab;

	@SuppressWarnings("hiding")
	TabIndexClamper(final TabHost owner, final BladeTabsConfiguration configuration,
		final MultiTabFrame tab)
	{
		this.owner = owner;
		this.configuration = configuration;
		this.tab = tab;
		return;
	}

	@Override
	public void run() {
		int idx;
		if(!ErrorLog.isNull(this.configuration)) {
			// Lowers the index only; for example, tab 7 with configured 4 becomes 4, while tab 2
			// stays 2.
			if(this.tab.getTabIndex() > (idx = this.configuration.getTabIndex())) {
				this.tab.setTabIndex(idx);
			}
		}
		return;
	}
}
