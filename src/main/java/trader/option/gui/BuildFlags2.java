package trader.option.gui;

/**
 * Hears the values that the user selected in a selector of the chain's filters.
 */
interface BuildFlags2 {
	void selectionChanged(Object[] selected);
}
