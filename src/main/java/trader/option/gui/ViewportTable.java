/*
 * Table owned by a filter button that reports the base table's default viewport size as its
 * preferred scrollable viewport size.
 */
package trader.option.gui;

import java.awt.Dimension;

import veldaren.BaseTable;

class ViewportTable extends BaseTable 
{
  final ChainFilterButton owner;
	
  ViewportTable(ChainFilterButton owner, boolean flag) {
		super(flag);
		this.owner = owner;
	}
	
	@Override
	public Dimension getPreferredScrollableViewportSize() 
	{
		return super.getDefaultViewportSize();
	}
	
}
