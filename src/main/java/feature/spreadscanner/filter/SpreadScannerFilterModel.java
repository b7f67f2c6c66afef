package feature.spreadscanner.filter;

import feature.spreadscanner.SpreadScannerConfig;

/**
 * What the results of a spread scanner are shown by: the basis of their probabilities, kept in the
 * scanner's configuration.
 */
public class SpreadScannerFilterModel {

	private final SpreadScannerConfig m_config;

	public SpreadScannerFilterModel(SpreadScannerConfig config) {
		m_config = config;
	}

	/** The basis of the probabilities; without a configuration, the user's forecast. */
	public ProbBasisFilterPanel.ProbBasisFilterType getProbBasisType() {
		return m_config == null ? ProbBasisFilterPanel.ProbBasisFilterType.MY_FORECAST : m_config.getProbBasisType();
	}
}
