package com.ib.support.gui;

import com.ib.jolt.util.Function;

import javax.swing.JTextField;

/**
 * A text field for one value, parsed on reading.
 */
public class ValueField<T> {
    private final JTextField field = new JTextField(6);
    private final Function<String, T> parser;

    public ValueField(Function<String, T> parser) {
        this.parser = parser;
    }

    public JTextField getComponent() {
        return field;
    }

    /** Shows the value; null empties the field. */
    public void setValue(T value) {
        field.setText(value == null ? "" : String.valueOf(value));
    }

    /** Returns the value typed in, null when the text is not a value. */
    public T getValue() {
        try {
            return parser.apply(field.getText().trim());
        }
        catch (RuntimeException e) {
            return null;
        }
    }
}
