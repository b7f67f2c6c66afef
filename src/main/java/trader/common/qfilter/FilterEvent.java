package trader.common.qfilter;

import java.util.EventObject;

/**
 * Tells that the text of a filter field has changed.
 */
public class FilterEvent extends EventObject
{
    private final String m_text;

    public FilterEvent(Object source, String text)
    {
        super(source);
        m_text = text;
    }

    /** The filter text. */
    public String getText()
    {
        return m_text;
    }
}
