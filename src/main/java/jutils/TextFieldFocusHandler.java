/*
 * Highlights an enabled, editable InputTextField with its focus background while it has focus, and
 * when focus leaves, upper-cases the text if the field asks for it.
 */
package jutils;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

class TextFieldFocusHandler implements FocusListener {
    final InputTextField field;

    TextFieldFocusHandler(InputTextField field) {
        this.field = field;
    }

    @Override
    public void focusGained(FocusEvent fe) {
        if (field.isEnabled()) {
            if (field.isEditable()) {
                if (InputTextField.getFocusBackground(field) != null)
                    field.setBackground(InputTextField.getFocusBackground(field));
            }
        }
    }

    @Override
    public void focusLost(FocusEvent fe) {
        if (field.getText() != null) {
            // Upper-casing runs even for disabled or read-only fields.
            if (InputTextField.isUpperCase(field)) {
                field.setText(field.getText().toUpperCase());
            }
        }

        if (field.isEnabled()) {
            if (field.isEditable()) {
                // Guarded by the focus colour, so fields without one keep whatever background they
                // already have.
                if (InputTextField.getFocusBackground(field) != null)
                    field.setBackground(InputTextField.getNormalBackground(field));
            }
        }
    }
};
