package trader.common.tag;

/**
 * Display labels. Each label's text is made from its name; a label that is formatted with values
 * holds a place for each of them.
 */
public final class TagRegistry
{
    private TagRegistry()
    {
    }

    public static final ActionTag POSITIONS_REJECTED = new ActionTag("POSITIONS_REJECTED");
}
