/*
 * A position filter that lets everything through: statusOfEntry, statusOfOrder and
 * statusOfPosition each return INCLUDE for any argument, null included, so nothing in the
 * partition is filtered out.
 */
package feature.backtesting.data;

import feature.combo.position.ComboPosition;
import feature.partitions.IPortfolioPositionFilter.FilterStatus;
import feature.partitions.PositionFilter;

import talrenex.OrderRecord;
import talrenex.PortfolioEntry;

class AlwaysIncludeFilter implements PositionFilter
{
	AlwaysIncludeFilter(PartitionContext context)
	{
		this.context = context;
	}
	
	@Override
	public FilterStatus statusOfEntry(PortfolioEntry entry)
	{
		return FilterStatus.INCLUDE;
	}

	@Override
	public FilterStatus statusOfOrder(OrderRecord order)
	{
		return FilterStatus.INCLUDE;
	}

	@Override
	public FilterStatus statusOfPosition(ComboPosition position)
	{
		return FilterStatus.INCLUDE;
	}
	
	final PartitionContext context;
}
