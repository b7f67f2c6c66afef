package trader.common.qfilter;

/**
 * Tells that the value of a titled filter field has changed.
 */
public class FilterChangeEvent extends FilterEvent
{
    public FilterChangeEvent(Object source, String value)
    {
        super(source, value);
    }

    /** The filter value. */
    public String getValue()
    {
        return getText();
    }
}
