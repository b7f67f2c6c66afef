package veldaren;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;

import obtator.trader.common.document.LimitedDocument;

/**
 * The document of an input dialog's field: a limited document that also drops the characters
 * that the dialog's constraints do not accept.
 */
public class ConstrainedDocument extends LimitedDocument
{
    private final EntryConstraints m_constraints;

    public ConstrainedDocument(InputDialog dialog, int maxLength, int filter, boolean strict, EntryConstraints constraints)
    {
        super(maxLength, filter, strict);
        m_constraints = constraints;
    }

    @Override
    public void insertString(int offset, String str, AttributeSet attributes) throws BadLocationException
    {
        if (str == null || m_constraints == null) {
            super.insertString(offset, str, attributes);
            return;
        }
        StringBuilder sb = new StringBuilder(str.length());
        for (char c : str.toCharArray()) {
            if (m_constraints.accepts(c))
                sb.append(c);
        }
        super.insertString(offset, sb.toString(), attributes);
    }
}
