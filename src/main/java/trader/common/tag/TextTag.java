package trader.common.tag;

/**
 * A tag for plain text: messages, titles and status lines.
 */
public class TextTag extends Tag
{
    public static final TextTag PARTITIONS = new TextTag("PARTITIONS");
    public static final TextTag STRATEGIES = new TextTag("STRATEGIES");
    public static final TextTag LOADING = new TextTag("LOADING");
    public static final TextTag LOCKED_MESSAGE = new TextTag("LOCKED_MESSAGE", "The window is locked: {0} was not submitted");
    public static final TextTag MODIFIED_LABEL = new TextTag("MODIFIED_LABEL");
    public static final TextTag SUBMIT_LABEL = new TextTag("SUBMIT_LABEL");
    public static final TextTag NO_ORDER_TITLE = new TextTag("NO_ORDER_TITLE");

    public TextTag(String key)
    {
        super(key);
    }

    public TextTag(String key, String text)
    {
        super(key, text);
    }
}
