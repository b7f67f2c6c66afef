package jcolumn.misclagprices;

import java.awt.event.MouseEvent;

import jclient.TopView;
import jclient.record.MarketDataUnit;
import jclient.record.MarketDataRecord;
import jclient.ColoredRow;
import jclient.TickerRow;

import jcolumn.CellColoringProvider;
import jcolumn.CellInfoProvider;
import jcolumn.SortableColumnKey;
import jcolumn.sort.SnapshotSortableTickerColumn;

import jtable.basic.IColumn.CellColoringRule;
import jtable.basic.IColumn.CellDelayDataNotifyRule;
import jtable.basic.TableRowModel;
import jtable.overline.OverlineDataType;
import jtable.overline.OverlineProvider;

import trader.common.tag.TimeTagLabels;

import obtator.jutils.ExceptionCauses;
import obtator.jutils.Logging;

/***
 * Base class used to show the prices closes n days ago.
 */
abstract class AbstractMiscPricesColumn extends SnapshotSortableTickerColumn implements OverlineProvider, CellColoringProvider, CellInfoProvider  {
	/** unit stored in market data rows. */
	private MarketDataUnit m_unit;
	/** tick ID of a custom tick storing the date of close. */
	private int m_tickID;

	/**
	 * unit selects the record the tooltip reads; tickID is the custom tick on that record whose
	 * string must be a yyyyMMdd date.
	 */
	public AbstractMiscPricesColumn(int columnNum, int width, SortableColumnKey sortKey, MarketDataUnit unit, int tickID) {
		super(columnNum, width, sortKey);
		m_unit = unit;
		m_tickID = tickID;
	}

	/** These columns carry market data overline. */
	@Override public OverlineDataType getOverlineDataType() {
		return OverlineDataType.MARKET_DATA;
	}

	/** Get cell styling for this value. */
	@Override
	public CellColoringRule getCellColoringRule(Object value) {
		// The value is cast without a check, so anything other than a ColoredRow throws
		// ClassCastException.
		return ((ColoredRow) value).getColoringRule();
	}

	/** Return whether the value should be highlighted with notify. */
	@Override
	public CellDelayDataNotifyRule getDelayDataNotifyRule(Object value) {
		if (value instanceof ColoredRow) {
			ColoredRow row = (ColoredRow) value;
			// Only rows in the FROZEN view are highlighted; every other view, and any value that
			// is not a ColoredRow, gets DO_NOT_NOTIFY.
			if (row.getView() == TopView.FROZEN) {
				return CellDelayDataNotifyRule.NOTIFY;
			}
		}
		return CellDelayDataNotifyRule.DO_NOT_NOTIFY;
	}

	/**
	 * When mousing over a cell, show a tool-tip with the date of the price.
	 */
	@Override
	public String getToolTipText(TableRowModel model, Object value, MouseEvent event) {
		if (! (value instanceof TickerRow))
			return null;
		TickerRow row = (TickerRow) value;
		MarketDataRecord rec = getTickerRecord(row, m_unit);
		if (rec == null)
			return null;
		String dateStr = rec.getTickString(m_tickID);
		if (ExceptionCauses.isEmpty(dateStr))
			return null;
		if (!isValidDate(dateStr))
			return null;
		// The yyyyMMdd string is split into year (0-4), month (4-6) and day (6-end) arguments for
		// the label; isValidDate guarantees the 8 characters these substrings need.
		return ExceptionCauses.format(TimeTagLabels.CLOSE_DATE_TOOLTIP.getText(), new String[] {
				dateStr.substring(0, 4), dateStr.substring(4,6), dateStr.substring(6)
		});
	}

	/**
	 * Return true if the passed in string is a properly formatted date.
	 * It is sometimes improperly formatted.  Handle that.
	 * @param str date to check.
	 */
	private boolean isValidDate(String str) {
		try {
			// Non-numeric input is logged and rejected here.
			Integer.parseInt(str);
		} catch(NumberFormatException ex) {
			Logging.logWarning("Received badly formatted date from ticker: " + str);
			return false;
		}
		// A numeric string of the wrong length is rejected without a log entry.
		int len = str.length();
		// dates are expected as yyyyMMdd
		return len == 8;
	}
}
