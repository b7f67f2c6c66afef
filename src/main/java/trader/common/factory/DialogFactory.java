package trader.common.factory;

import java.awt.Component;

import javax.swing.JOptionPane;

import trader.common.tag.ActionTag;

/**
 * Asks the user to confirm a step before it is taken.
 */
public final class DialogFactory
{
    private static final DialogFactory INSTANCE = new DialogFactory();

    private DialogFactory()
    {
    }

    public static DialogFactory getInstance()
    {
        return INSTANCE;
    }

    /** Shows the tag's text as a yes/no question over the parent; true when the user says yes. */
    public boolean confirm(ActionTag question, Component parent)
    {
        return JOptionPane.showConfirmDialog(parent, question.getText(), question.getText(),
            JOptionPane.YES_NO_OPTION) == JOptionPane.YES_OPTION;
    }
}
