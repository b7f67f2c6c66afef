package feature.spreadscanner;

/**
 * One spread that a scan prices: the strategy and the strikes of its lower and upper legs.
 */
public class ScanFilter {

	private final String m_strategy;
	private final double m_lowStrike;
	private final double m_highStrike;

	public ScanFilter(String strategy, double lowStrike, double highStrike) {
		m_strategy = strategy;
		m_lowStrike = lowStrike;
		m_highStrike = highStrike;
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

	@Override
	public String toString() {
		return m_strategy + " " + m_lowStrike + "/" + m_highStrike;
	}
}
