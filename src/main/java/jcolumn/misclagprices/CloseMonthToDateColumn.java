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
 * Shows the month-to-date closing price of a security.
 */
public class CloseMonthToDateColumn extends AbstractMiscPricesColumn {
	/**
	 * The same list and array are returned to every caller and every instance, so a change made by
	 * one caller would be seen by all.
	 */
	private static final List<MarketDataUnit> closeMonthToDateUnits = 
		asUnitList(new MarketDataUnit[] { MarketDataUnit.CLOSE_MONTH_TO_DATE });
	/**
	 * Unlike the lagged-close columns, this column subscribes to MONTH_TO_DATE_CLOSE.
	 */
	private static final TickEventType[] closeMonthToDateTicks = new TickEventType[] {
		EventTypes.MONTH_TO_DATE_CLOSE };

	public CloseMonthToDateColumn() {
		// The final argument, 1, is the tick ID that the tooltip reads the close date from; the
		// sort category is CLOSE_TO_DATE.
		super(4112, 1264, ColumnCategory.CLOSE_TO_DATE, 
				MarketDataUnit.CLOSE_MONTH_TO_DATE, 1);
		setStyleCode(4);
	}

	/** Set up the column and its header name. */
	@Override
	public void initialize(AppContext context, Layout layout, int width) {
		// The width argument is ignored and 4112 is always passed, the same value given as the
		// column number.
		super.initialize(context, layout, 4112);
		setHeaderName(TimeTagLabels.CLOSE_MONTH_TO_DATE.getText());
	}

	/** Get the value of the column for the given row. */
	@Override
	public final Object getValue(RowData row) {
		MarketDataRecord rec = getRecord(row, MarketDataUnit.CLOSE_MONTH_TO_DATE);
		if (rec == null)
			return null;
		// With no record the cell value is null.
		return rec.formatCloseMonthToDate(rec.getRecordContract().getPriceRule());
	}

	/** Return the header tool tip. */
	@Override
	public String getHeaderToolTip(TableRowModel model) {
		// The tag must be set before the superclass builds the tooltip from it.
		setHeaderToolTipTag(TimeTagLabels.CLOSE_MONTH_TO_DATE_TOOLTIP);
		return super.getHeaderToolTip(model);
	}

	/** @return value of this column for the given data row. */
	@Override
	protected double getNumericValue(RowData value) {
		MarketDataRecord rec = getRecord(value, MarketDataUnit.CLOSE_MONTH_TO_DATE);
		// Double.MAX_VALUE is the "no value" result when the record is absent.
		if (rec == null)
			return Double.MAX_VALUE;
		return rec.getCloseMonthToDate();
	}

	/** Return the units used by the column. */
	@Override
	public List<MarketDataUnit> getMarketDataUnits() {
		return closeMonthToDateUnits;
	}

	/** @return tick events used by this column. */
	@Override
	public TickEventType[] getTickEvents() {
		return closeMonthToDateTicks;
	}
}
