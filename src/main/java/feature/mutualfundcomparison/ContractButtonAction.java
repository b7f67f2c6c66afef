package feature.mutualfundcomparison;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Icon;

import veldaren.contract.ContractField;

/**
 * The button beside the symbol field: a typed symbol is looked up, else the lookup dialog opens.
 */
class ContractButtonAction extends AbstractAction {
	private static final long serialVersionUID = 1L;

	final MutualFundComparisonPanel panel;
	private final ContractField field;

	ContractButtonAction(MutualFundComparisonPanel panel, String name, Icon icon, ContractField field) {
		super(name, icon);
		this.panel = panel;
		this.field = field;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		if (field.getText().trim().isEmpty()) {
			LookupLinkListener.openLookup(panel);
		} else {
			field.postActionEvent();
		}
	}
}
