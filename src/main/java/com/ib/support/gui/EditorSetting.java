package com.ib.support.gui;

import com.ib.jolt.util.Function;

import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JTextField;
import javax.swing.text.JTextComponent;

/**
 * One setting of a {@link SettingsEditorPanel} editor: its key, its control, and the reading of its value.
 */
public class EditorSetting<T> {
    private final SettingsEditorPanel<?> owner;
    private final String key;
    private final JComponent control;
    private final Function<String, T> parser;

    EditorSetting(SettingsEditorPanel<?> owner, String key, JComponent control, Function<String, T> parser) {
        this.owner = owner;
        this.key = key;
        this.control = control;
        this.parser = parser;
    }

    public String getKey() {
        return key;
    }

    JComponent getControl() {
        return control;
    }

    /** Shows the value and passes it to the editor's writer. */
    public void write(T value) {
        if (control instanceof JCheckBox)
            ((JCheckBox)control).setSelected(Boolean.TRUE.equals(value));
        else
            ((JTextField)control).setText(value == null ? "" : String.valueOf(value));
        owner.write(key, value);
    }

    /** Returns the value shown, null when the control holds none. */
    T read() {
        if (control instanceof JCheckBox)
            return parser.apply(String.valueOf(((JCheckBox)control).isSelected()));
        try {
            return parser.apply(((JTextComponent)control).getText().trim());
        }
        catch (RuntimeException e) {
            return null;
        }
    }
}
