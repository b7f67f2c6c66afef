package veldaren;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Timer;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;

/**
 * Validates the text of an input dialog once the user has stopped typing for a while.
 */
public class DelayedValidator implements ActionListener
{
    private final EntryConstraints m_constraints;
    private final OrderSaveStrategy m_saveStrategy;
    private final Timer m_timer;
    private Document m_document;

    public DelayedValidator(InputDialog dialog, int delayMs, EntryConstraints constraints, OrderSaveStrategy saveStrategy)
    {
        m_constraints = constraints;
        m_saveStrategy = saveStrategy;
        m_timer = new Timer(delayMs, this);
        m_timer.setRepeats(false);
    }

    /**
     * Starts the wait again for the document that has just changed.
     */
    public void restart(Document document)
    {
        m_document = document;
        m_timer.restart();
    }

    @Override
    public void actionPerformed(ActionEvent e)
    {
        if (m_document == null)
            return;
        try {
            String text = m_document.getText(0, m_document.getLength());
            m_saveStrategy.showResult(m_constraints == null ? null : m_constraints.validate(text));
        }
        catch (BadLocationException ex) {
            m_saveStrategy.showResult(ex.getMessage());
        }
    }
}
