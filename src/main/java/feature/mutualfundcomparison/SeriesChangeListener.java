package feature.mutualfundcomparison;

import javax.swing.SwingUtilities;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Shows the value that the investment reached in the direct comparison as the caption of the
 * first chart.
 */
class SeriesChangeListener implements ChangeListener {
	final MutualFundComparisonPanel panel;

	SeriesChangeListener(MutualFundComparisonPanel panel) {
		this.panel = panel;
	}

	@Override
	public void stateChanged(ChangeEvent e) {
		final RankedEntry last = ((FundSnapshot) e.getSource()).last();
		SwingUtilities.invokeLater(() -> MutualFundComparisonPanel.getTitleValueLabel(panel).setText(
				last == null ? " " : MutualFundComparisonPanel.getAmountFormat().format(last.getY())));
	}
}
