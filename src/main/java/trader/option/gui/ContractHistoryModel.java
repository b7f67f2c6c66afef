package trader.option.gui;

import javax.swing.DefaultComboBoxModel;

/**
 * The list of the option trader's contract editor: the contracts entered before, the latest
 * first.
 */
class ContractHistoryModel extends DefaultComboBoxModel<Object> {
	private static final long serialVersionUID = 1L;

	/** The list starts with the items, or empty without any. */
	ContractHistoryModel(Object[] items) {
		super(items != null ? items : new Object[0]);
	}
}
