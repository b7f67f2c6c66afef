package trader.option.gui;

import jutils.ErrorLog;

/**
 * Clears and fill the selector with list of String items.
 */
public class StringListReplacer implements ChainFilterListener {

	final OptionPanelBase owner;

	public StringListReplacer(OptionPanelBase chartPanel) {
		owner = chartPanel;
	}

	/**
	 * clears and fill the selector with list of String items.
	 *
	 * @param oitems
	 *            the items
	 */
	@Override
	public void accept(Object[] oitems) {
		String[] items = ErrorLog.castArray(oitems, String.class);
		// Items are expected to be Strings. Existing entries are replaced, whereas
		// StringListSetter calls setItems.
		OptionPanelBase.combo(owner).getSelector().replaceItems(items);
	}
}
