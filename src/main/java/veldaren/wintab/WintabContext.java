package veldaren.wintab;

import javax.swing.JComponent;

import jclient.selectmenu.ContractMenuFlavour;

/**
 * Context of a WinTab.
 *
 */
public interface WintabContext {

	/**
	 * Controller used for contract lookups.
	 */
	ContractLookupController getLookupController();

	/**
	 * Container holding the contract combo.
	 */
	veldaren.contract.ComboBoxContainer getComboContainer();

    /**
     * Provides the flavour of menu
     */
    ContractMenuFlavour getMenuFlavour();

    /**
     * @return true if specific context has an account panel
     */
    boolean hasAccountPanel();

    /**
     * @return component representing account selector
     */
    JComponent getAccountSelector();
}
