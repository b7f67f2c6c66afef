package jcolumn;

import java.util.Comparator;

import jclient.ClientContext;
import jclient.MarketDataContract;

import jcolumn.sort.SortContext;

import jfix.InstrumentDetails;

import trader.common.tag.TimeTagLabels;

/**
 * Column for the position that a row holds in a stock; rows of other instruments show none.
 */
public class StockPositionColumn extends Column {

	public StockPositionColumn(int id) {
		super(id);
		setTitleTag(TimeTagLabels.POSITION);
		setAlignment(4);
	}

	/** The position of the row when its contract is a stock; NaN otherwise. */
	static double positionValue(ClientContext row) {
		MarketDataContract contract = row == null ? null : row.getPositionContract();
		return contract == null || contract.getSecType() != InstrumentDetails.STOCK || !row.hasPosition() ? Double.NaN : row.getPositionSize();
	}

	@Override
	protected Object getDisplayValue(ClientContext row) {
		double position = positionValue(row);
		return Double.isNaN(position) ? null : format(position);
	}

	@Override
	public Comparator getComparator(SortContext context) {
		StockPositionSortKey key = new StockPositionSortKey();
		return (first, second) -> key.compare(first instanceof ClientContext ? (ClientContext) first : null,
				second instanceof ClientContext ? (ClientContext) second : null);
	}
}
