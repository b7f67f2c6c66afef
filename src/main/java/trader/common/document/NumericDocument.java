package trader.common.document;

import java.awt.Toolkit;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

/**
 * The document of an input field that may hold a number. In numeric mode it takes only what can
 * start a number: digits, a sign where negatives are allowed, grouping commas where allowed and a
 * decimal point with at most the allowed decimals. Outside numeric mode it takes any text. An
 * insert that breaks the rules, or the maximum length, is refused with a beep.
 */
public class NumericDocument extends PlainDocument
{
    /** Any number of decimals. */
    public static final int ANY_DECIMALS = -1;

    private final int m_maxLength;
    private boolean m_numeric;
    private boolean m_negativeAllowed;
    private boolean m_groupingAllowed;
    private int m_decimals;

    /** A document that takes any text of up to maxLength characters (0 for no limit). */
    public NumericDocument(int maxLength)
    {
        m_maxLength = maxLength;
        m_decimals = ANY_DECIMALS;
    }

    /** A document in numeric mode. */
    public NumericDocument(int maxLength, boolean negativeAllowed, boolean groupingAllowed, int decimals)
    {
        this(maxLength);
        m_numeric = true;
        m_negativeAllowed = negativeAllowed;
        m_groupingAllowed = groupingAllowed;
        m_decimals = decimals;
    }

    public boolean isNumeric()
    {
        return m_numeric;
    }

    /** Switches to numeric mode, allowing negative numbers or not. */
    public void setNegativeAllowed(boolean negativeAllowed)
    {
        m_numeric = true;
        m_negativeAllowed = negativeAllowed;
    }

    /** Switches to numeric mode with at most the given number of decimals. */
    public void setDecimals(int decimals)
    {
        m_numeric = true;
        m_decimals = decimals;
    }

    @Override
    public void insertString(int offset, String str, AttributeSet attributes) throws BadLocationException
    {
        if (str == null) {
            return;
        }
        String text = getText(0, getLength());
        String result = text.substring(0, offset) + str + text.substring(offset);
        if ((m_maxLength > 0 && result.length() > m_maxLength) || !accepts(result)) {
            Toolkit.getDefaultToolkit().beep();
            return;
        }
        super.insertString(offset, str, attributes);
    }

    /** Whether the document may hold the text. */
    protected boolean accepts(String text)
    {
        if (!m_numeric) {
            return true;
        }
        String sign = m_negativeAllowed ? "-?" : "";
        String digits = m_groupingAllowed ? "[0-9,]*" : "[0-9]*";
        String fraction = m_decimals == 0 ? "" : m_decimals < 0 ? "(\\.[0-9]*)?" : "(\\.[0-9]{0," + m_decimals + "})?";
        return text.matches(sign + digits + fraction);
    }

    /** The number in the document, or NaN when it holds none. */
    public double getNumber()
    {
        try {
            return Double.parseDouble(getText(0, getLength()).replace(",", ""));
        }
        catch (NumberFormatException | BadLocationException e) {
            return Double.NaN;
        }
    }
}
