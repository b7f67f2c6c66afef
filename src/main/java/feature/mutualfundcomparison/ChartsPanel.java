package feature.mutualfundcomparison;

import javax.swing.JPanel;

/**
 * The row of the comparison's charts; it takes the panel's font.
 */
class ChartsPanel extends JPanel {
	private static final long serialVersionUID = 1L;

	final MutualFundComparisonPanel panel;

	ChartsPanel(MutualFundComparisonPanel panel) {
		this.panel = panel;
		MutualFundComparisonPanel.registerFontAdjust(panel, this, MutualFundComparisonPanel.FontAdjStyle.AS_IT);
	}
}
