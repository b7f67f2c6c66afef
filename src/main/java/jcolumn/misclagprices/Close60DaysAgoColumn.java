package jcolumn.misclagprices;

import generictick.TickEventType;
import generictick.EventTypes;

import java.util.List;

import jclient.record.MarketDataUnit;
import jclient.record.MarketDataRecord;
import jclient.AppContext;
import jclient.RowData;

import jcolumn.Layout;
import jcolumn.ColumnCategory;

import jtable.basic.TableRowModel;

import trader.common.tag.TimeTagLabels;

/**
 * Shows the closing price of a security.
 */
public class Close60DaysAgoColumn extends AbstractMiscPricesColumn {
	/**
	 * The same list and array are returned to every caller and every instance, so a change made by
	 * one caller would be seen by all.
	 */
	private static final List<MarketDataUnit> close60DaysUnits = 
		asUnitList(new MarketDataUnit[] { MarketDataUnit.CLOSE_60_DAYS_AGO });
	/**
	 * All lagged-close columns share the LAGGED_CLOSE event; the unit tells them apart.
	 */
	private static final TickEventType[] close60DaysTicks = new TickEventType[] {
		EventTypes.LAGGED_CLOSE };

	public Close60DaysAgoColumn() {
		// The final argument, 60, is the tick ID that the tooltip reads the close date from.
		super(4115, 1271, ColumnCategory.CLOSE_DAYS_AGO, 
				MarketDataUnit.CLOSE_60_DAYS_AGO, 60);
		setStyleCode(4);
	}

	/** Set up the column and its header name. */
	@Override
	public void initialize(AppContext context, Layout layout, int width) {
		// The width argument is ignored and 4115 is always passed, the same value given as the
		// column number.
		super.initialize(context, layout, 4115);
		setHeaderName(TimeTagLabels.CLOSE_60_DAYS_AGO.getText());
	}

	/** Get the value of the column for the given row. */
	@Override
	public final Object getValue(RowData row) {
		MarketDataRecord rec = getRecord(row, MarketDataUnit.CLOSE_60_DAYS_AGO);
		if (rec == null)
			return null;
		// With no record the cell value is null.
		return rec.formatClose60DaysAgo(rec.getRecordContract().getPriceRule());
	}

	/** Return the header tool tip. */
	@Override
	public String getHeaderToolTip(TableRowModel model) {
		// The tag must be set before the superclass builds the tooltip from it.
		setHeaderToolTipTag(TimeTagLabels.CLOSE_60_DAYS_AGO_TOOLTIP);
		return super.getHeaderToolTip(model);
	}

	/** @return value of this column for the given data row. */
	@Override
	protected double getNumericValue(RowData value) {
		MarketDataRecord rec = getRecord(value, MarketDataUnit.CLOSE_60_DAYS_AGO);
		// Double.MAX_VALUE is the "no value" result when the record is absent.
		if (rec == null)
			return Double.MAX_VALUE;
		return rec.getClose60DaysAgo();
	}

	/** Return the units used by the column. */
	@Override
	public List<MarketDataUnit> getMarketDataUnits() {
		return close60DaysUnits;
	}

	/** @return tick events used by this column. */
	@Override
	public TickEventType[] getTickEvents() {
		return close60DaysTicks;
	}
}
