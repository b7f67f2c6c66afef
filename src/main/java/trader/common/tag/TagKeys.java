package trader.common.tag;

/**
 * Display labels. Each label's text is made from its name; a label that is formatted with values
 * holds a place for each of them.
 */
public final class TagKeys
{
    private TagKeys()
    {
    }

    public static final ActionTag MESSAGE = new ActionTag("MESSAGE");
    public static final ActionTag PRICE_THRESHOLD = new ActionTag("PRICE_THRESHOLD");
}
