package trader.common.tag;

/**
 * Display labels. Each label's text is made from its name; a label that is formatted with values
 * holds a place for each of them.
 */
public final class ActionTags
{
    private ActionTags()
    {
    }

    public static final ActionTag DATA = new ActionTag("DATA");
    public static final ActionTag ORDERS = new ActionTag("ORDERS");
    public static final ActionTag TRADES = new ActionTag("TRADES");
}
