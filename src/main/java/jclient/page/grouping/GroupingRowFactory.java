/*
 * Row factory that groups page rows by trade date. Group keys come from TradeDateKey for each row
 * and its account. Group rows are ActivityGroupRow instances tagged with the key they represent.
 * Every row passes the filter and the default group options apply.
 */
package jclient.page.grouping;

import feature.activitymonitor.ui.ActivityGroupRow;

import jalrotor.def.AccountSpec;

import java.util.EnumSet;

import jclient.PageModel;
import jclient.MarketDataContract;
import jclient.RowData;
import jclient.GroupRowData;

import jtable.row.RowFilter;
import jtable.row.TradeDateKey;
import jtable.row.SortKey;

public class GroupingRowFactory implements PageRowFactory{

	@Override
	public GroupRowData createGroupRow(PageModel model, SortKey key, RowData data, MarketDataContract account, AccountSpec spec)
	{
		ActivityGroupRow grandRow = new ActivityGroupRow(model, account, spec);
		// The group row carries the same key that createGroupKey produces for its member rows, so
		// key comparisons match it to them.
		grandRow.setGroupKey(key);
		return grandRow;
	}

	@Override
	public SortKey createGroupKey(RowData data, MarketDataContract account)
	{
		return TradeDateKey.create(data, account);
	}

	@Override
	public RowFilter createRowFilter(PageModel data, MarketDataContract account, AccountSpec accountSpec)
	{
		// No row is hidden by this factory.
		return RowFilter.ACCEPT_ALL;
	}

	@Override
	public EnumSet<ITotalRowFactory.RowGroupOption> getGroupOptions()
	{
		return DEFAULT_GROUP_OPTIONS;
	}

	@Override
	public boolean isGroupingSupported()
	{
		return true;
	}

}
