package trader.option.gui;

import veldaren.BaseTable;

class SelectionUpdater implements TableSelectionListener 
{
	final SeriesFilterPanel owner;
	
	SelectionUpdater(SeriesFilterPanel owner) {
		this.owner = owner;
	}

	@Override
	public void handle(BaseTable t) 
	{
		// The table argument is not used; the controller's series filter is updated.
		SeriesFilterPanel.controllerOf(owner).getSeriesFilter().update();
	}
}
