package feature.mutualfundcomparison;

import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;

import belvalio.MutualFundDlg;

/**
 * Opens the fund lookup dialog when the lookup link is clicked.
 */
class LookupLinkListener implements HyperlinkListener {
	final MutualFundComparisonPanel panel;

	LookupLinkListener(MutualFundComparisonPanel panel) {
		this.panel = panel;
	}

	@Override
	public void hyperlinkUpdate(HyperlinkEvent e) {
		if (e.getEventType() == HyperlinkEvent.EventType.ACTIVATED) {
			openLookup(panel);
		}
	}

	/** One lookup dialog at a time: an open one is brought to the front. */
	static void openLookup(MutualFundComparisonPanel panel) {
		MutualFundDlg dialog = MutualFundComparisonPanel.getDialog(panel);
		if (dialog == null || !dialog.isDisplayable()) {
			dialog = MutualFundComparisonPanel.setDialog(panel, new MutualFundDlg(panel, panel.getWintab()::lookUp));
		}
		dialog.setVisible(true);
		dialog.toFront();
	}
}
