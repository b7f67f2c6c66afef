/*
 * Base for columns showing a short-term volume taken from a row's market-data record; subclasses
 * choose the MarketDataUnit and read and format the volume. getValue, which gives the column's
 * numeric value, returns computeVolume. Cell text comes from a ShortTermVolumeFormatter built on
 * this column, with or without abbreviation depending on the abbreviated flag. Frozen market-data
 * rows ask for delay notification, and coloring follows the row's own rule.
 */
package jcolumn;

import generictick.TickType;
import generictick.TickTypes;

import javax.swing.SwingConstants;

import jclient.AppContext;
import jclient.DisplayFormat;
import jclient.MarketDataRow;
import jclient.PriceSnapshot;
import jclient.RowData;
import jclient.TopView;
import jclient.VolumeFormatType;
import jclient.record.MarketDataRecord;
import jclient.record.MarketDataUnit;

import jcolumn.sort.SnapshotSortableTickerColumn;

import jtable.basic.IColumn.CellColoringRule;
import jtable.basic.IColumn.CellDelayDataNotifyRule;
import jtable.overline.OverlineColumn;
import jtable.overline.OverlineDataType;

import jutils.ErrorLog;
import jutils.TextUtil;

import trader.common.tag.TimeTagLabels;

public abstract class AbstractShortTermVolumeColumn extends SnapshotSortableTickerColumn implements OverlineColumn,
		TickTypesColumn, CellToolTipProvider, DelayAwareColumn {
	@Override
	protected double computeVolume(RowData row) {
		MarketDataRecord record = getRecord(row, getMarketDataUnit());
		int i = (record != null) ? getVolume(record) : Integer.MAX_VALUE;
		int j = PriceSnapshot.isValid(i) ? 1 : 0;

		if (controlFlag == 0) {
			if (j == 0) {
				return Double.MAX_VALUE;
			}
			j = i;
		}
		return j;
	}

	@Override
	public CellDelayDataNotifyRule getDelayNotifyRule(Object row) {
		Object checkedRow = row;

		if (controlFlag == 0) {
			if (!(checkedRow instanceof MarketDataRow)) {
				return CellDelayDataNotifyRule.DO_NOT_NOTIFY;
			}
			checkedRow = row;
		}
		if (((MarketDataRow) checkedRow).getTopView() == TopView.FROZEN) {
			return CellDelayDataNotifyRule.NOTIFY;
		}
		return CellDelayDataNotifyRule.DO_NOT_NOTIFY;
	}

	@Override
	public CellColoringRule getColoringRule(Object row) {
		// The row is cast without a check, so callers must pass a MarketDataRow; other rows throw
		// ClassCastException.
		return ((MarketDataRow) row).getColoringRule();
	}

	@Override
	public double getValue(RowData row) {
		return computeVolume(row);
	}

	@Override
	public TickType[] getTickTypes() {
		return tickTypes;
	}

	@Override
	public OverlineDataType getOverlineDataType() {
		return OverlineDataType.MARKET_DATA;
	}

	@Override
	public Object getCellValue(RowData row) {
		// When not abbreviated, the formatter is asked for MK_TYPE_NO_ABBREV text; otherwise its
		// default format is used.
		Object result = this;
		if (controlFlag == 0) {
			if (!((AbstractShortTermVolumeColumn) result).abbreviated) {
				return volumeFormatter.formatAs(row, VolumeFormatType.MK_TYPE_NO_ABBREV);
			}
			result = volumeFormatter.format(row);
		}
		return result;
	}

	/**
	 * Only while the current header is blank, it is set to the short-term-volume header label
	 * combined with text. An existing header is kept and returned, and text is then ignored.
	 */
	protected String buildTitle(String text) {
		String str = super.getHeader();
		if (controlFlag == 0) {
			if (ErrorLog.isBlank(str)) {
				setHeader(TextUtil.combine(TimeTagLabels.SHORT_TERM_VOLUME_HEADER.getText(), text));
			}
			str = super.getHeader();
		}
		return str;
	}

	/**
	 * Runs the parent init with this column's own id as the column type, then fills the title and
	 * description templates with label.
	 */
	protected void initWithLabel(AppContext context, Layout layout, String label) {
		super.init(context, layout, getId());

		setTitle(TimeTagLabels.SHORT_TERM_VOLUME_NAME.format(new String[]{label}));
		setDescription(TimeTagLabels.SHORT_TERM_VOLUME_DESCRIPTION.format(new String[]{label}));
	}

	public void setAbbreviated(boolean abbreviated) {
		this.abbreviated = abbreviated;
	}

	public AbstractShortTermVolumeColumn(int id, int tagId, SortableColumnKey sortKey) {
		super(id, tagId, sortKey);

		setHorizontalAlignment(SwingConstants.RIGHT);
		setDefaultWidth(80);
	}

	protected abstract int getVolume(MarketDataRecord record);

	protected abstract String formatVolume(MarketDataRecord record, VolumeFormatType formatType, DisplayFormat displayFormat);

	protected abstract MarketDataUnit getMarketDataUnit();

	private static final TickType[] tickTypes = {TickTypes.SHORT_TERM_VOLUME};
	private final transient VolumeFormatter volumeFormatter = new ShortTermVolumeFormatter(this);
	/**
	 * False by default, so cells show unabbreviated volumes until setAbbreviated(true) is called.
	 */
	private transient boolean abbreviated;
}
