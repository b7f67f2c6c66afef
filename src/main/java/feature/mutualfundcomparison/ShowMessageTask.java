package feature.mutualfundcomparison;

/**
 * Shows a message of the comparison: the ETF and hybrid texts above the charts, an error as the
 * caption of the table.
 */
class ShowMessageTask implements Runnable {
	final MutualFundComparisonPanel panel;
	final MutualFundComparisonModel.MessageType type;
	final String message;

	ShowMessageTask(MutualFundComparisonPanel panel, MutualFundComparisonModel.MessageType type, String message) {
		this.panel = panel;
		this.type = type;
		this.message = message;
	}

	@Override
	public void run() {
		String text = message == null || message.isEmpty() ? " " : message;
		switch (type) {
		case ETF:
			MutualFundComparisonPanel.getTopLabel(panel).setText(text);
			break;
		case Hybrid:
			MutualFundComparisonPanel.getBottomLabel(panel).setText(text);
			break;
		default:
			MutualFundComparisonPanel.getTitleLabel(panel).setText(text);
			break;
		}
	}
}
