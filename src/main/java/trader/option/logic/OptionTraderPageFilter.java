package trader.option.logic;

import trader.option.gui.OptionTraderPage;
import trader.tab.TabContent;
import trader.tab.TabFilter;

/**
 * Accepts every option trader page.
 */
class OptionTraderPageFilter implements TabFilter {
	@Override
	public boolean accepts(TabContent tab) {
		return tab instanceof OptionTraderPage;
	}
}
