package veldaren.wintab;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

import javax.swing.JTextField;

/**
 * Selects the text of a contract combo box editor when it gets the focus, and shows the model's
 * contract again when it loses it.
 */
class EditorFocusListener extends FocusAdapter {
    final ContractComboBoxController controller;
    final JTextField textField;

    EditorFocusListener(ContractComboBoxController controller, JTextField textField) {
        this.controller = controller;
        this.textField = textField;
    }

    @Override
    public void focusGained(FocusEvent e) {
        textField.selectAll();
    }

    @Override
    public void focusLost(FocusEvent e) {
        if (!e.isTemporary() && ContractComboBoxController.contextOf(controller) != null) {
            controller.onModelContractUpdated();
        }
    }
}
