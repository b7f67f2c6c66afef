package jcolumn;

import generictick.TickType;
import generictick.TickTypes;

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

/**
 * Short-term volume column. Subclasses choose the market data unit and how volume is read and
 * formatted.
 */
public abstract class AbstractShortTermVolumeColumn extends SnapshotSortableTickerColumn implements OverlineColumn,
		TickTypesColumn, CellToolTipProvider, DelayAwareColumn {
	@Override
	protected double computeVolume(RowData paramRowData) {
		MarketDataRecord localRecord = getRecord(paramRowData, getMarketDataUnit());
		int i = (localRecord != null) ? getVolume(localRecord) : Integer.MAX_VALUE;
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
	public CellDelayDataNotifyRule getDelayNotifyRule(Object paramObject) {
		Object localObject = paramObject;

		if (controlFlag == 0) {
			if (!(localObject instanceof MarketDataRow)) {
				return CellDelayDataNotifyRule.DO_NOT_NOTIFY;
			}
			localObject = paramObject;
		}
		if (((MarketDataRow) localObject).getTopView() == TopView.FROZEN) {
			return CellDelayDataNotifyRule.NOTIFY;
		}
		return CellDelayDataNotifyRule.DO_NOT_NOTIFY;
	}

	@Override
	public CellColoringRule getColoringRule(Object paramObject) {
		// Expects a MarketDataRow; any other row type throws ClassCastException.
		return ((MarketDataRow) paramObject).getColoringRule();
	}

	@Override
	public double getValue(RowData paramRowData) {
		return computeVolume(paramRowData);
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
	public Object getCellValue(RowData paramRowData) {
		Object localObject = this;
		if (controlFlag == 0) {
			if (!((AbstractShortTermVolumeColumn) localObject).abbreviated) {
				return volumeFormatter.formatAs(paramRowData, VolumeFormatType.MK_TYPE_NO_ABBREV);
			}
			localObject = volumeFormatter.format(paramRowData);
		}
		return localObject;
	}

	protected String buildTitle(String paramString) {
		// The header is set at most once: only a blank header is replaced, with the short-term
		// volume header combined with the given text.
		String str = super.getHeader();
		if (controlFlag == 0) {
			if (ErrorLog.isBlank(str)) {
				setHeader(TextUtil.combine(TimeTagLabels.SHORT_TERM_VOLUME_HEADER.getText(), paramString));
			}
			str = super.getHeader();
		}
		return str;
	}

	protected void initWithLabel(AppContext paramAppContext, Layout paramLayout, String paramString) {
		super.init(paramAppContext, paramLayout, getId());

		setTitle(TimeTagLabels.SHORT_TERM_VOLUME_NAME.format(new String[]{paramString}));
		setDescription(TimeTagLabels.SHORT_TERM_VOLUME_DESCRIPTION.format(new String[]{paramString}));
	}

	public void setAbbreviated(boolean paramBoolean) {
		this.abbreviated = paramBoolean;
	}

	public AbstractShortTermVolumeColumn(int paramInt1, int paramInt2, SortableColumnKey paramSortableColumnKey) {
		super(paramInt1, paramInt2, paramSortableColumnKey);

		setHorizontalAlignment(4);
		setDefaultWidth(80);
	}

	protected abstract int getVolume(MarketDataRecord paramRecord);

	protected abstract String formatVolume(MarketDataRecord paramRecord, VolumeFormatType paramVolumeFormatType, DisplayFormat paramDisplayFormat);

	protected abstract MarketDataUnit getMarketDataUnit();

	/**
	 * Shared by all instances, and getTickTypes returns this array itself.
	 */
	private static final TickType[] tickTypes = {TickTypes.SHORT_TERM_VOLUME};
	/**
	 * Built with this column, so each column has its own formatter.
	 */
	private final transient VolumeFormatter volumeFormatter = new ShortTermVolumeFormatter(this);
	private transient boolean abbreviated;
}
