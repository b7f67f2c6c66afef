package trader.common.tag;

/**
 * A check box that shows a tag's text.
 */
public class TagCheckBox extends TaggedCheckBox
{
    public TagCheckBox(Tag tag)
    {
        super(tag);
    }
}
