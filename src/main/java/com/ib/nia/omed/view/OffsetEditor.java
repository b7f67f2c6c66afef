package com.ib.nia.omed.view;

import java.awt.BorderLayout;

import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.JTextField;

import com.ib.nia.model.data.OffsetChange;
import com.ib.nia.model.data.OffsetDecorator;

/**
 * Edits the offset of a model item: how it applies and its value. Typing marks the item modified;
 * Enter hands the change to the item, when the value is a number.
 */
public class OffsetEditor extends JPanel {
    /** The item whose offset is edited. */
    public interface Target {
        void setModified(boolean modified);

        void changeOffset(OffsetChange change);
    }

    private final Target target;
    private final JComboBox<OffsetDecorator.ChangeType> typeCombo = new JComboBox<>(OffsetDecorator.ChangeType.values());
    private final JTextField valueField = new JTextField(8);

    public OffsetEditor(Target target) {
        super(new BorderLayout());
        this.target = target;
        valueField.addKeyListener(new TypingListener(this));
        valueField.addActionListener(e -> submit());
        add(typeCombo, BorderLayout.WEST);
        add(valueField, BorderLayout.CENTER);
    }

    private void submit() {
        Double value;
        try {
            value = Double.valueOf(valueField.getText().trim());
        } catch (NumberFormatException e) {
            return;
        }
        target.changeOffset(new OffsetChangeEvent(this, (OffsetDecorator.ChangeType) typeCombo.getSelectedItem(), value));
        target.setModified(false);
    }

    static Target getTarget(OffsetEditor editor) {
        return editor.target;
    }
}
