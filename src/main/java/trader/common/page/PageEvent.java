package trader.common.page;

/**
 * What happened to a page, as its listeners are told.
 */
public enum PageEvent
{
    /** The page's data must be shown again. */
    REFRESH
}
