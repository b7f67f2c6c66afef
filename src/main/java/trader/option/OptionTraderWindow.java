package trader.option;

import trader.tab.MultiTabFrame;

/**
 * The window of the option trader, whose tabs are option trader pages.
 */
public class OptionTraderWindow extends MultiTabFrame {
	public OptionTraderWindow() {
		super("Option Trader");
	}
}
