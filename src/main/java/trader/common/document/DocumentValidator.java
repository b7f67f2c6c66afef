package trader.common.document;

/**
 * A document that holds a whole number and takes only text that its test accepts. The test of
 * this class accepts an empty text and numbers in the range; a subclass may test otherwise.
 */
public class DocumentValidator extends IntegerDocument
{
    private final int m_min;
    private final int m_max;

    public DocumentValidator(int maxLength, boolean negativeAllowed, boolean groupingAllowed, int min, int max)
    {
        super(maxLength, negativeAllowed, groupingAllowed);
        m_min = min;
        m_max = max;
    }

    @Override
    protected boolean accepts(String text)
    {
        return super.accepts(text) && isValid(text);
    }

    /** Whether the text is an accepted value. */
    protected boolean isValid(String text)
    {
        if (text.length() == 0 || text.equals("-")) {
            return true;
        }
        try {
            long value = Long.parseLong(text.replace(",", ""));
            return value >= m_min && value <= m_max;
        }
        catch (NumberFormatException e) {
            return false;
        }
    }
}
