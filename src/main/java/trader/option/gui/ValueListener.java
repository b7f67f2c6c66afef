/*
 * On a filter selection change, stores the selection on the owning panel and then passes it, cast
 * to strings, to the series filter.
 */
package trader.option.gui;

import jutils.ErrorLog;

public class ValueListener implements ChainFilterListener {

	final OptionPanelBase owner;
	
	public ValueListener(OptionPanelBase owner) {
		this.owner = owner;
	}

	@Override
	public void selectionChanged(Object[] part) {
		owner.setSelection(part);
		OptionPanelBase.controllerOf(owner).getSeriesFilter().setSelectedValues(ErrorLog.castArray(part, String.class));
	}
}
