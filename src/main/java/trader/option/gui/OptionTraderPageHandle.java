package trader.option.gui;

import trader.tab.TabPageHandle;

/**
 * The handle of an option trader page.
 */
class OptionTraderPageHandle extends TabPageHandle {
	OptionTraderPageHandle(OptionTraderPage page) {
		super(page);
	}
}
