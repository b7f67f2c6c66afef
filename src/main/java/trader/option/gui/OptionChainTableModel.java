/*
 * Layout-driven table model for the option chain that keeps its stats panel and reports visibility
 * tracking as DISABLED to every caller.
 */
package trader.option.gui;

import jcolumn.Layout;

import jtable.active.IVisibilityTrackingTableModel;
import jtable.layout.LayoutPeer;

import trader.common.data.table.LayoutTableModel;
import trader.common.data.table.TablePeer;

class OptionChainTableModel extends LayoutTableModel 
{
	final OptionStatsPanel owner;
	
	OptionChainTableModel(OptionStatsPanel owner, Layout layout, TablePeer peer, LayoutPeer layoutPeer) 
	{
		super(layout, peer, layoutPeer);
		this.owner = owner;
	}

	@Override
	public IVisibilityTrackingTableModel.VisibilityTrackingMode getVisibilityTrackingMode() 
	{
		return IVisibilityTrackingTableModel.VisibilityTrackingMode.DISABLED;
	}

}
