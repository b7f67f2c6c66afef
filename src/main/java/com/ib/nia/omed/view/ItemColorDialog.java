package com.ib.nia.omed.view;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Window;

import javax.swing.JButton;
import javax.swing.JColorChooser;
import javax.swing.JDialog;
import javax.swing.JPanel;

/**
 * Lets the user pick the color of a model item: OK applies the chosen color to the target and
 * closes the dialog, Cancel closes it and changes nothing.
 */
public class ItemColorDialog extends JDialog {
    /** What takes the chosen color. */
    public interface Target {
        void apply(Color color);
    }

    private final Target target;
    private final JColorChooser chooser;

    public ItemColorDialog(Window owner, String title, Color initial, Target target) {
        super(owner, title, ModalityType.APPLICATION_MODAL);
        this.target = target;
        this.chooser = new JColorChooser(initial != null ? initial : Color.BLACK);
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons.add(new JButton(new ApplyAndCloseAction(this, "OK")));
        buttons.add(new JButton(new CloseDialogAction(this, "Cancel")));
        getContentPane().add(chooser, BorderLayout.CENTER);
        getContentPane().add(buttons, BorderLayout.SOUTH);
        pack();
        setLocationRelativeTo(owner);
    }

    static Target getTarget(ItemColorDialog dialog) {
        return dialog.target;
    }

    static Color getSelection(ItemColorDialog dialog) {
        return dialog.chooser.getColor();
    }
}
