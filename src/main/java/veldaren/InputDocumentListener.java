package veldaren;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * Holds the OK button of an input dialog off while the text changes, and has the text validated
 * once the changes stop.
 */
public class InputDocumentListener implements DocumentListener
{
    private final OrderSaveStrategy m_saveStrategy;
    private final DelayedValidator m_validator;

    public InputDocumentListener(InputDialog dialog, EntryConstraints constraints, OrderSaveStrategy saveStrategy, DelayedValidator validator)
    {
        m_saveStrategy = saveStrategy;
        m_validator = validator;
    }

    private void changed(DocumentEvent e)
    {
        m_saveStrategy.setPending();
        m_validator.restart(e.getDocument());
    }

    @Override
    public void insertUpdate(DocumentEvent e)
    {
        changed(e);
    }

    @Override
    public void removeUpdate(DocumentEvent e)
    {
        changed(e);
    }

    @Override
    public void changedUpdate(DocumentEvent e)
    {
        changed(e);
    }
}
