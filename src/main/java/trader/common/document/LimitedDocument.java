package trader.common.document;

import java.awt.Toolkit;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

/**
 * A text document of limited length. It may turn letters to capitals, take letters only, and
 * refuse spaces. A strict document refuses an insert that is too long; otherwise the insert is
 * cut to fit.
 */
public class LimitedDocument extends PlainDocument
{
    private final int m_maxLength;
    private final boolean m_upperCase;
    private final boolean m_lettersOnly;
    private final boolean m_spacesAllowed;
    private boolean m_strict;

    public LimitedDocument(int maxLength, boolean upperCase, boolean lettersOnly, boolean spacesAllowed)
    {
        m_maxLength = maxLength;
        m_upperCase = upperCase;
        m_lettersOnly = lettersOnly;
        m_spacesAllowed = spacesAllowed;
    }

    public void setStrict(boolean strict)
    {
        m_strict = strict;
    }

    @Override
    public void insertString(int offset, String str, AttributeSet attributes) throws BadLocationException
    {
        if (str == null) {
            return;
        }
        StringBuilder sb = new StringBuilder(str.length());
        for (char c : str.toCharArray()) {
            if (c == ' ' ? m_spacesAllowed : (!m_lettersOnly || Character.isLetter(c))) {
                sb.append(m_upperCase ? Character.toUpperCase(c) : c);
            }
        }
        int room = m_maxLength - getLength();
        if (sb.length() != str.length() || (sb.length() > room && m_strict)) {
            Toolkit.getDefaultToolkit().beep();
            if (m_strict) {
                return;
            }
        }
        if (sb.length() > room) {
            sb.setLength(Math.max(0, room));
        }
        super.insertString(offset, sb.toString(), attributes);
    }
}
