package feature.company.fundamentals.logic;

import javax.swing.ComboBoxModel;

/**
 * The contracts that a contract selector offers, and the one selected.
 */
public interface ContractSelectorModel extends ComboBoxModel<Object> {
}
