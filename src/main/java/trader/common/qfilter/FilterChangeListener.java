package trader.common.qfilter;

/**
 * Is told when a filter changes. A listener implements the method for the events it takes;
 * the general one passes value changes on to the specific one.
 */
public interface FilterChangeListener
{
    default void filterChanged(FilterEvent event)
    {
        if (event instanceof FilterChangeEvent) {
            filterChanged((FilterChangeEvent) event);
        }
    }

    default void filterChanged(FilterChangeEvent event)
    {
        filterChanged((FilterEvent) event);
    }
}
