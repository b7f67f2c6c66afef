package jcolumn;

import java.awt.Component;

import jclient.ClientContext;
import jclient.PriceSnapshot;
import jclient.Quote;
import jclient.TopView;
import jclient.record.KeepAlivePreference;

import jtable.basic.IColumn;
import jtable.basic.IRowsMetrics;

/**
 * A column that shows market data of the row's contract (its "ticker").
 */
public class TickerColumn extends Column {
	private IRowsMetrics.MetricRange m_metricRange = IRowsMetrics.MetricRange.VALUE;

	public TickerColumn(int id) {
		super(id);
	}

	public TickerColumn(int id, int tagId, Object category) {
		super(id, tagId, category);
	}

	public TickerColumn(int id, int tagId, SortableColumnKey sortKey) {
		super(id, tagId, null);
		if (sortKey != null) {
			getSortKeys().add(sortKey);
		}
	}

	public TickerColumn(int id, int tagId, SortableColumnKey[] sortKeys) {
		super(id, tagId, null);
		if (sortKeys != null) {
			for (SortableColumnKey key : sortKeys) {
				getSortKeys().add(key);
			}
		}
	}

	// ---------------------------------------------------------------- the row's market data

	/** The market data of a row, or null when it has none. */
	private static Quote quoteOf(Object row) {
		return row instanceof ClientContext ? ((ClientContext) row).getQuote() : null;
	}

	/** The ticker symbol of a row, or null when it has no market data. */
	public static String tickerOf(Object row) {
		Quote quote = quoteOf(row);
		return quote == null ? null : quote.getSymbol();
	}

	public static Quote getTicker(ClientContext row) {
		return quoteOf(row);
	}

	public static Quote getTicker(Row row) {
		return quoteOf(row);
	}

	public static boolean hasTicker(ClientContext row) {
		return quoteOf(row) != null;
	}

	/** The key of the ticker shown in the cell. */
	public static Object tickerKey(CellItem item) {
		return item.contract();
	}

	public static PriceSnapshot getSnapshot(ClientContext row) {
		Quote quote = quoteOf(row);
		return quote == null ? null : quote.getSnapshot();
	}

	/** Whether the row shows the given view of its market data. */
	public static boolean matchesView(ClientContext row, TopView view) {
		return row != null && row.getView() == view;
	}

	public static KeepAlivePreference getKeepAlivePreference(Object row) {
		return row instanceof ClientContext ? ((ClientContext) row).getKeepAlivePreference() : KeepAlivePreference.NONE;
	}

	// ---------------------------------------------------------------- cells

	/** Whether a cell showing delayed data is highlighted. */
	public IColumn.CellDelayDataNotifyRule getNotifyRule(Object value) {
		return IColumn.CellDelayDataNotifyRule.NOTIFY;
	}

	public IColumn.CellDelayDataNotifyRule getDelayNotifyRule(Object value) {
		return getNotifyRule(value);
	}

	public IColumn.CellDelayDataNotifyRule getDelayDataNotifyRule(Object value) {
		return getNotifyRule(value);
	}

	/** Highlights the cell when the value changed. */
	public void decorateCell(ClientContext row, boolean changed, Component component) {
		if (changed && getLayout() != null) {
			component.setBackground(getLayout().getHighlightColor());
		}
	}

	public IRowsMetrics.MetricRange getMetricRange() {
		return m_metricRange;
	}

	public void setMetricRange(IRowsMetrics.MetricRange range) {
		m_metricRange = range;
	}

	public String formatValue(double value) {
		return format(value);
	}
}
