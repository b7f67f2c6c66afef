package trader.option.gui;

import java.util.Observable;
import java.util.Observer;

class OwnerRefreshObserver implements Observer {

	final OptionTraderPage owner;

	OwnerRefreshObserver(OptionTraderPage Page) {
		owner = Page;
	}

	/**
	 * Handles update of page.
	 *
	 * @param o
	 *            observable component
	 * @param arg
	 *            could be give any object.
	 */
	@Override
	public void update(Observable o, Object arg) {
		// Every notification refreshes the whole page; the observable and argument are ignored.
		OptionTraderPage.refresh(owner);
	}
}
