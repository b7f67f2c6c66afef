package trader.common.tag;

/**
 * The tag of an action or a section, named by its key.
 */
public class TextKey extends ActionTag
{
    public TextKey(String key)
    {
        super(key);
    }
}
