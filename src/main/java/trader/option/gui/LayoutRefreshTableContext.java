/*
 * Table context that updates the owning stats panel's chain table headers after each standard
 * layout refresh, so the headers follow the new layout.
 */
package trader.option.gui;

import jcolumn.Layout;

import jtable.layout.LayoutPeer;

import trader.common.data.table.DataTableContext;

class LayoutRefreshTableContext extends DataTableContext
{
	final OptionStatsPanel owner;
	
	LayoutRefreshTableContext(OptionStatsPanel owner, Layout layout, LayoutPeer peer) 
	{
		super(layout, peer);
		this.owner = owner;
	}
	
	@Override
	public void refreshLayout() 
	{
		super.refreshLayout();
		OptionStatsPanel.chainTableOf(owner).updateHeaders();
	}
}
