package trader.common.tag;

/**
 * Display labels. Each label's text is made from its name; a label that is formatted with values
 * holds a place for each of them.
 */
public final class MessageTags
{
    private MessageTags()
    {
    }

    public static final ActionTag PRODUCT_MESSAGE = new ActionTag("PRODUCT_MESSAGE", "Product message: {0}");
}
