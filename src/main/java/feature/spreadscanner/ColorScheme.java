package feature.spreadscanner;

/**
 * Scans the spreads of an underlying: the market that it is priced against comes from the
 * underlying's price; each spread in the market's range is priced and shown in the result table.
 */
public class ColorScheme {

	private final ChartContext m_context;
	private final ScanContext m_scanContext;
	private final ResultTable m_table;
	private AccountSpecFactory m_market;

	public ColorScheme(ChartContext context, ScanContext scanContext, ResultTable table) {
		m_context = context;
		m_scanContext = scanContext;
		m_table = table;
	}

	public AccountSpecFactory getMarket() {
		return m_market;
	}

	public void setMarket(AccountSpecFactory market) {
		m_market = market;
	}

	static ChartContext getContentSource(ColorScheme scanner) {
		return scanner.m_context;
	}

	static ScanContext getScanContext(ColorScheme scanner) {
		return scanner.m_scanContext;
	}
}
