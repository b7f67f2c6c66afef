/*
 * Sends each text change from a contract combo to the lookup controller of the context's lookup
 * context, starting a lookup for that text.
 */
package veldaren.wintab;

import veldaren.contract.ComboBoxContainer;
import veldaren.contract.ContractTextListener;

class WintabStringListener extends ContractTextListener {

    WintabStringListener(ContractComboBoxController controller, ComboBoxContainer container) {
        super(container);
        this.controller = controller;
    }

    @Override
    protected void valueChanged(String modelValue) {
        ContractComboBoxController.contextOf( controller ).getLookupContext().getLookupController().lookup( modelValue);
    }

    final ContractComboBoxController controller;

}
