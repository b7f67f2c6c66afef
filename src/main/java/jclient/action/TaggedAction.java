package jclient.action;

import java.awt.Font;
import java.awt.event.ActionEvent;

import javax.swing.Icon;
import javax.swing.JMenuItem;

import jclient.ApplicationMode;

/**
 * A titled entry of a popup menu, such as a section header: it shows its text in bold and does
 * nothing when clicked. In a mode that may not trade it is shown greyed.
 */
public class TaggedAction extends JMenuItem {
    private static final long serialVersionUID = 1L;

    public TaggedAction(String text, String key, ApplicationMode mode, Icon icon) {
        super(text, icon);
        setActionCommand(key);
        setFont(getFont().deriveFont(Font.BOLD));
        setFocusable(false);
        setEnabled(mode == null || mode.allowsTradingAction());
    }

    @Override
    protected void fireActionPerformed(ActionEvent event) {
    }
}
