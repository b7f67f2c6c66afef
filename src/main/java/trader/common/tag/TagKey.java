package trader.common.tag;

/**
 * The tag of an action, named by its key.
 */
public class TagKey extends ActionTag
{
    public TagKey(String key)
    {
        super(key);
    }
}
