package trader.option.gui;

import jutils.ErrorLog;

/**
 * Fills the selector with list of Double items.
 */
public class DoubleListSetter implements ChainFilterListener {

	final OptionPanelBase owner;

	/**
	 * Instantiates a new selector setter.
	 */
	public DoubleListSetter(OptionPanelBase optionChainTable) {
		owner = optionChainTable;
	}

	/**
	 * Fills the selector with Double items.
	 *
	 * @param items
	 *            the items
	 */
	@Override
	public void accept(Object items[]) {
		// Items are expected to be Doubles. They are passed with setValues, not setItems as in the
		// String setters.
		Double[] sitems = ErrorLog.castArray(items,
				Double.class);
		OptionPanelBase.combo(owner).getSelector().setValues(sitems);
	}
}
