package feature.spreadscanner;

import java.awt.Color;

import jclient.ClientContext;

/**
 * A row of the scan results: one scanned spread.
 */
public class SpreadScannerResultRow extends ClientContext {

	private static final Color GAIN_COLOR = new Color(0, 96, 0);
	private static final Color LOSS_COLOR = new Color(112, 0, 0);

	private final SpreadScanResult m_result;

	public SpreadScannerResultRow(SpreadScanResult result) {
		m_result = result;
	}

	public SpreadScanResult getResult() {
		return m_result;
	}

	/**
	 * Green when the spread gains with a probability of at least one half under the basis, red
	 * otherwise, and null while that probability is unknown.
	 */
	public Color getColor(boolean marketBasis) {
		SpreadScannerOutcome outcome = m_result.getOutcome();
		double probability = marketBasis ? outcome.getMktImpliedProbabilityOfAnyGain()
				: outcome.getCustMoveProbabilityOfAnyGain();
		if (probability == Double.MAX_VALUE) {
			return null;
		}
		return probability >= 0.5 ? GAIN_COLOR : LOSS_COLOR;
	}
}
