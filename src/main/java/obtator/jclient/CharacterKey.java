package obtator.jclient;

import java.awt.Component;
import java.awt.KeyboardFocusManager;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JLabel;
import javax.swing.text.JTextComponent;

/**
 * A character key of the on-screen keyboard: a click types its character into the text field
 * that has the focus.
 */
class CharacterKey extends MouseAdapter {
    final KeyboardPanel panel;
    final KeyButtonModel cell;
    final KeyButtonModel typed;

    CharacterKey(KeyboardPanel panel, KeyButtonModel cell, KeyButtonModel typed) {
        this.panel = panel;
        this.cell = cell;
        this.typed = typed;
    }

    JLabel createLabel() {
        HeaderLabel label = new HeaderLabel(cell);
        label.addMouseListener(this);
        return label;
    }

    @Override
    public void mouseClicked(MouseEvent e) {
        Component focus = KeyboardFocusManager.getCurrentKeyboardFocusManager().getPermanentFocusOwner();
        if (focus instanceof JTextComponent && ((JTextComponent) focus).isEditable()) {
            ((JTextComponent) focus).replaceSelection(typed.getText(KeyboardPanel.isShifted(panel)));
        }
    }
}
