package jcolumn;

import java.util.List;

import jclient.ClientContext;
import jclient.RowData;
import jclient.VolumeFormatType;
import jclient.record.MarketDataRecord;
import jclient.record.MarketDataUnit;

import jcolumn.sort.SnapshotSortableTickerColumn;

/**
 * The number of trades in the contract today, from its trade-count market data or the value that
 * the row's model keeps under the column's id.
 */
public class TradeCountColumn extends SnapshotSortableTickerColumn {
	private static final List<MarketDataUnit> TRADE_COUNT_UNITS = asUnitList(new MarketDataUnit[] { MarketDataUnit.TRADE_COUNT });

	private final TradeCountRenderer m_renderer = new TradeCountRenderer(this);

	public TradeCountColumn() {
		super(9121, 9121, ColumnCategory.TRADE_COUNT);
		setHeaderName("Trade Count");
	}

	/** The key under which row models keep the value of this column. */
	public int getDefaultValue() {
		return getId();
	}

	@Override
	public List<MarketDataUnit> getMarketDataUnits() {
		return TRADE_COUNT_UNITS;
	}

	@Override
	public MarketDataRecord getRecord(RowData row, MarketDataUnit unit) {
		return super.getRecord(row, unit);
	}

	@Override
	protected Object getDisplayValue(ClientContext row) {
		return m_renderer.formatValue(row, VolumeFormatType.MK_TYPE_NO_ABBREV);
	}
}
