package feature.mutualfundcomparison;

import veldaren.wintab.WintabDelegate;

/**
 * Shows the comparison's messages in its panel.
 */
class ComparisonWintabDelegate implements WintabDelegate {
	final MutualFundComparisonPanel panel;

	ComparisonWintabDelegate(MutualFundComparisonPanel panel) {
		this.panel = panel;
		FundComparisonModel.getMessageHost(panel.getWintab().getModel()).getMessageBar().addListener(panel::showMessage);
	}
}
