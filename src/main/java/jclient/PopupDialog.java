package jclient;

import java.awt.BorderLayout;
import java.awt.Window;

import javax.swing.JButton;
import javax.swing.JDialog;

/**
 * A dialog that pops up over a window; its close button hides it.
 */
public class PopupDialog extends JDialog {
    private static final long serialVersionUID = 1L;

    public PopupDialog(Window owner) {
        super(owner);
        JButton close = new JButton("Close");
        close.addActionListener(new CloseListener(this));
        getContentPane().add(close, BorderLayout.SOUTH);
    }
}
