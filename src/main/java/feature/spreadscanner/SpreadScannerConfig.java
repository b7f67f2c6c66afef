package feature.spreadscanner;

import feature.spreadscanner.filter.ProbBasisFilterPanel;

/**
 * The saved settings of the spread scanner: what the probabilities of the scanned strategies are
 * based on.
 */
public class SpreadScannerConfig {

	private ProbBasisFilterPanel.ProbBasisFilterType m_probBasisType = ProbBasisFilterPanel.ProbBasisFilterType.MY_FORECAST;

	public ProbBasisFilterPanel.ProbBasisFilterType getProbBasisType() {
		return m_probBasisType;
	}

	public void setProbBasisType(ProbBasisFilterPanel.ProbBasisFilterType type) {
		m_probBasisType = type == null ? ProbBasisFilterPanel.ProbBasisFilterType.MY_FORECAST : type;
	}
}
