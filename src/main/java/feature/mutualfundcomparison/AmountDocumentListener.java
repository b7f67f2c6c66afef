package feature.mutualfundcomparison;

import java.text.ParseException;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import jutils.DecimalNumberFormat;

/**
 * Compares the amount typed in the amount field; an empty or unreadable amount is not taken.
 */
class AmountDocumentListener implements DocumentListener {
	final MutualFundComparisonPanel panel;

	AmountDocumentListener(MutualFundComparisonPanel panel) {
		this.panel = panel;
	}

	@Override
	public void insertUpdate(DocumentEvent e) {
		takeAmount();
	}

	@Override
	public void removeUpdate(DocumentEvent e) {
		takeAmount();
	}

	@Override
	public void changedUpdate(DocumentEvent e) {
		takeAmount();
	}

	private void takeAmount() {
		String text = MutualFundComparisonPanel.getAmountField(panel).getText().trim();
		if (text.isEmpty()) {
			return;
		}
		try {
			double amount = DecimalNumberFormat.getDefault().parse(text).doubleValue();
			if (amount > 0) {
				panel.getModel().setInvestmentAmount(amount);
			}
		} catch (ParseException e) {
			// a partly typed amount waits for the next key
		}
	}
}
