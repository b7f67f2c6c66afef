package feature.spreadscanner;

/**
 * One scanned spread: its strategy, the strikes of its two legs, and its outcome at expiry.
 */
public class SpreadScanResult {

	private final String m_strategy;
	private final double m_lowStrike;
	private final double m_highStrike;
	private final SpreadScannerOutcome m_outcome;

	public SpreadScanResult(String strategy, double lowStrike, double highStrike, SpreadScannerOutcome outcome) {
		m_strategy = strategy;
		m_lowStrike = lowStrike;
		m_highStrike = highStrike;
		m_outcome = outcome;
	}

	public String getStrategy() {
		return m_strategy;
	}

	public double getLowStrike() {
		return m_lowStrike;
	}

	public double getHighStrike() {
		return m_highStrike;
	}

	public SpreadScannerOutcome getOutcome() {
		return m_outcome;
	}

	/** The strategy and its strikes, as a row shows them, e.g. "Bull call spread 150/155". */
	public String getDescription() {
		return m_strategy + " " + formatStrike(m_lowStrike) + "/" + formatStrike(m_highStrike);
	}

	private static String formatStrike(double strike) {
		return strike == Math.rint(strike) ? Long.toString((long) strike) : Double.toString(strike);
	}

	@Override
	public String toString() {
		return getDescription() + ":" + m_outcome;
	}
}
