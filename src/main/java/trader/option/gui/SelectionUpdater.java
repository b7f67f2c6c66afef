/*
 * Table selection listener that asks the controller's series filter to update whenever a table
 * reports a selection.
 */
package trader.option.gui;

import veldaren.BaseTable;

class SelectionUpdater implements TableSelectionListener 
{
	final OptionPanelBase owner;
	
	SelectionUpdater(OptionPanelBase owner) {
		this.owner = owner;
	}

	@Override
	public void handle(BaseTable t) 
	{
		OptionPanelBase.controllerOf(owner).getSeriesFilter().update();
	}
}
