package trader.common.tag;

/**
 * A label that shows the text of the tag with the given key.
 */
public class TaggedLabel extends TagLabel
{
    public TaggedLabel(String key)
    {
        super(key);
    }
}
