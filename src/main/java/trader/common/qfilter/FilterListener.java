package trader.common.qfilter;

/**
 * Is told when the text of a filter changes.
 */
public interface FilterListener
{
    void filterChanged(FilterEvent event);
}
