package veldaren;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * Reacts alike to every change of a document or of a model.
 */
public abstract class ChangeHandler implements DocumentListener, ChangeListener
{
    public abstract void onChange();

    @Override
    public void insertUpdate(DocumentEvent e)
    {
        onChange();
    }

    @Override
    public void removeUpdate(DocumentEvent e)
    {
        onChange();
    }

    @Override
    public void changedUpdate(DocumentEvent e)
    {
        onChange();
    }

    @Override
    public void stateChanged(ChangeEvent e)
    {
        onChange();
    }
}
