package trader.option.gui;

import java.util.List;

import jclient.Instrument;

/**
 * What the order menus of an option trader page are made for: the instruments selected in its
 * quote table.
 */
public class OrderMenuFactory {
	final OptionTraderPage page;

	OrderMenuFactory(OptionTraderPage page) {
		this.page = page;
	}

	public List<Instrument> getSelectedInstruments() {
		return page.getQuoteTable().getSelectedInstruments();
	}
}
