package trader.qx;

import java.text.DecimalFormat;

import javax.swing.JLabel;

import jclient.ClientContext;
import jclient.MarketDataContract;
import jclient.PriceSnapshot;
import jclient.record.KeepAlivePreference;

import jcolumn.Column;
import jcolumn.Columns;

/**
 * A column of a quote matrix that shows a value of the row's market data: the last price, the
 * change from the close in percent, the close or the volume. The layout's ids 7, 8, 17 and 43
 * name these values (14 and 15 are the position and P&L columns of jcolumn).
 */
public class QuoteValueColumn extends Column {
	private static final QuoteValueColumn[] VALUES = {
		new QuoteValueColumn(7, "last", "Last"),
		new QuoteValueColumn(8, "change", "Change %"),
		new QuoteValueColumn(17, "close", "Close"),
		new QuoteValueColumn(43, "volume", "Volume") };

	private static final DecimalFormat PRICE_FORMAT = new DecimalFormat("#,##0.00##");
	private static final DecimalFormat VOLUME_FORMAT = new DecimalFormat("#,##0");
	private static final DecimalFormat CHANGE_FORMAT = new DecimalFormat("+0.00%;-0.00%");

	private final String m_field;

	private QuoteValueColumn(final int id, final String field, final String title) {
		super(id);
		m_field = field;
		setTitle(title);
		setAlignment(JLabel.RIGHT);
	}

	/** The value of the row's live quote; empty while the quote has none. */
	@Override
	public Object getDisplayValue(final ClientContext row) {
		final MarketDataContract contract = row == null ? null : row.getContract();
		if (MarketDataContract.isEmpty(contract)) {
			return "";
		}
		final PriceSnapshot quote = contract.getMarketData().getSnapshot(KeepAlivePreference.AS_IS);
		if ("change".equals(m_field)) {
			if (!quote.hasValue("last") || !quote.hasValue("close") || quote.getValue("close") == 0) {
				return "";
			}
			return CHANGE_FORMAT.format(quote.getValue("last") / quote.getValue("close") - 1);
		}
		if (!quote.hasValue(m_field)) {
			return "";
		}
		return ("volume".equals(m_field) ? VOLUME_FORMAT : PRICE_FORMAT).format(quote.getValue(m_field));
	}

	/**
	 * Puts a column of the quote's values in place of each column that has no class of its own
	 * and whose id names a quote value.
	 */
	public static void applyTo(final Columns columns) {
		for (int i = 0; i < columns.size(); i++) {
			final Column column = columns.get(i);
			if (column != null && column.getClass() == Column.class) {
				for (final QuoteValueColumn value : VALUES) {
					if (value.getId() == column.getId()) {
						final QuoteValueColumn copy = (QuoteValueColumn) value.copy();
						copy.setWidth(column.getWidth());
						copy.setLayout(column.getLayout());
						columns.set(i, copy);
					}
				}
			}
		}
	}
}
