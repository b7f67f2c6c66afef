package veldaren;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * An action that is performed when it is triggered or when the document it listens to changes.
 */
public abstract class BaseAction extends AbstractAction implements DocumentListener
{
    public abstract void perform();

    @Override
    public void actionPerformed(ActionEvent e)
    {
        perform();
    }

    @Override
    public void insertUpdate(DocumentEvent e)
    {
        perform();
    }

    @Override
    public void removeUpdate(DocumentEvent e)
    {
        perform();
    }

    @Override
    public void changedUpdate(DocumentEvent e)
    {
        perform();
    }
}
