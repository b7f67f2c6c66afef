package com.ib.support.gui;

import javax.swing.JTextField;

/**
 * A text field that shows a number.
 */
public class NumberField<T extends Number> {
    private final JTextField field = new JTextField(6);

    public JTextField getComponent() {
        return field;
    }

    /** Shows the number; null empties the field. */
    public void setValue(T value) {
        field.setText(value == null ? "" : String.valueOf(value));
    }
}
