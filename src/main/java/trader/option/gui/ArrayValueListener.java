/*
 * Forwards each filter selection change to the controller's series filter as its value list, with
 * every item cast to String.
 */
package trader.option.gui;

import jutils.ErrorLog;

public class ArrayValueListener implements ChainFilterListener {

	final OptionPanelBase owner;
	
	public ArrayValueListener(OptionPanelBase owner) {
		this.owner = owner;
	}

	@Override
	public void selectionChanged(Object[] part) 
	{
		OptionPanelBase.controllerOf(owner).getSeriesFilter().setValues(ErrorLog.castArray(part, String.class));
	}
}
