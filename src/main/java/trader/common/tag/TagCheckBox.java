package trader.common.tag;

import feature.font.FontAdapter;

/**
 * A check box that shows a tag's text.
 */
public class TagCheckBox extends TaggedCheckBox
{
    public TagCheckBox(Tag tag)
    {
        super(tag);
    }

    /** Shows the text in the adapter's font. */
    public void applyFont(FontAdapter adapter)
    {
        setFont(adapter.getFont());
    }
}
