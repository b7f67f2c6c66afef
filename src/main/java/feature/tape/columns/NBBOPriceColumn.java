package feature.tape.columns;

import com.ib.chart.timesales.QuoteTick;
import com.ib.chart.timesales.columns.MarketTickColumn;

import jcolumn.Column;

/**
 * The NBBO column of the tape: the best bid or ask price of each quote, shown between the bid size
 * and the ask size. The size widths only grow, so the sizes of all rows line up.
 */
public class NBBOPriceColumn extends MarketTickColumn {

	private static final long serialVersionUID = 1L;

	private final boolean m_bidSide;
	private int m_bidSizeWidth;
	private int m_askSizeWidth;

	public NBBOPriceColumn(int id, boolean bidSide) {
		super(id);
		m_bidSide = bidSide;
	}

	@Override
	public Object valueOf(Object row) {
		if (!(row instanceof QuoteTick)) {
			return null;
		}
		QuoteTick quote = (QuoteTick) row;
		return format(m_bidSide ? quote.getBid() : quote.getAsk());
	}

	@Override
	protected double changeOf(Object row) {
		if (!(row instanceof QuoteTick)) {
			return 0;
		}
		QuoteTick quote = (QuoteTick) row;
		return m_bidSide ? quote.getBidChange() : quote.getAskChange();
	}

	/** The column whose format the bid sizes take. */
	public Column bidSizeColumn() {
		return this;
	}

	/** The column whose format the ask sizes take. */
	public Column askSizeColumn() {
		return this;
	}

	/** The width of the bid sizes: the widest seen so far. */
	public synchronized int bidSizeWidth(int preferred) {
		m_bidSizeWidth = Math.max(m_bidSizeWidth, preferred);
		return m_bidSizeWidth;
	}

	/** The width of the ask sizes: the widest seen so far. */
	public synchronized int askSizeWidth(int preferred) {
		m_askSizeWidth = Math.max(m_askSizeWidth, preferred);
		return m_askSizeWidth;
	}
}
