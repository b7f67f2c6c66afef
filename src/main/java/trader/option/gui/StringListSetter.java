package trader.option.gui;

import jutils.ErrorLog;

/**
 * Fills the selector with list of String items.
 */
public class StringListSetter implements ChainFilterListener {

	final OptionPanelBase owner;

	/**
	 * Instantiates a new selector setter.
	 */
	public StringListSetter(OptionPanelBase owner) {
		this.owner = owner;
	}

	/**
	 * Fills the selector.
	 *
	 * @param items
	 *            the items
	 */
	@Override
	public void accept(Object items[]) {
		// Items are expected to be Strings. They are set with setItems, while StringListReplacer
		// uses replaceItems.
		String[] sitems = ErrorLog.castArray(items,
				String.class);
		OptionPanelBase.combo(owner).getSelector().setItems(sitems);
	}
}
