package trader.option.logic;

import jclient.MarketDataContract;

import trader.option.gui.OptionTraderPage;
import trader.tab.TabContent;
import trader.tab.TabFilter;

/**
 * Accepts the option trader pages that the filter accepts and that show the ticker.
 */
class TickerPageFilter implements TabFilter {
	final OptionTraderManager owner;
	private final TabFilter filter;
	private final MarketDataContract ticker;

	TickerPageFilter(OptionTraderManager owner, TabFilter filter, MarketDataContract ticker) {
		this.owner = owner;
		this.filter = filter;
		this.ticker = ticker;
	}

	@Override
	public boolean accepts(TabContent tab) {
		return tab instanceof OptionTraderPage && (filter == null || filter.accepts(tab))
				&& ((OptionTraderPage) tab).showsInstrument(ticker);
	}
}
