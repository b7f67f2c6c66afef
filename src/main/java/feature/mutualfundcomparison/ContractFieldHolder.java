package feature.mutualfundcomparison;

import java.awt.BorderLayout;

import javax.swing.JPanel;

import veldaren.contract.ContractField;

/**
 * Holds the symbol field, so that a symbol dropped on it is looked up.
 */
class ContractFieldHolder extends JPanel {
	private static final long serialVersionUID = 1L;

	final MutualFundComparisonPanel panel;

	ContractFieldHolder(MutualFundComparisonPanel panel, ContractField field) {
		super(new BorderLayout());
		this.panel = panel;
		add(field, BorderLayout.CENTER);
	}
}
