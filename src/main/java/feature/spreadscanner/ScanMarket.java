package feature.spreadscanner;

import java.util.Date;

import jclient.MarketDataContract;

/**
 * The market that a scan is priced against: the underlying, its price when the scan starts, the
 * expiry of the options and the range of strikes that the spreads may use.
 */
public class ScanMarket {

	private final ScanContext m_scanContext;
	private final String m_symbol;
	private final MarketDataContract m_underlying;
	private final double m_price;
	private final Date m_expiry;
	private final double m_lowerBound;
	private final double m_upperBound;

	public ScanMarket(ScanContext scanContext, String symbol, MarketDataContract underlying, double price, Date expiry,
			double lowerBound, double upperBound) {
		m_scanContext = scanContext;
		m_symbol = symbol;
		m_underlying = underlying;
		m_price = price;
		m_expiry = expiry;
		m_lowerBound = lowerBound;
		m_upperBound = upperBound;
	}

	public ScanContext getScanContext() {
		return m_scanContext;
	}

	public String getSymbol() {
		return m_symbol;
	}

	public MarketDataContract getUnderlying() {
		return m_underlying;
	}

	public double getPrice() {
		return m_price;
	}

	public Date getExpiry() {
		return m_expiry;
	}

	public double getLowerBound() {
		return m_lowerBound;
	}

	public double getUpperBound() {
		return m_upperBound;
	}

	/** Whether the strike lies in the range that the spreads may use. */
	public boolean accepts(double strike) {
		return strike >= m_lowerBound && strike <= m_upperBound;
	}

	@Override
	public String toString() {
		return m_symbol + "@" + m_price;
	}
}
