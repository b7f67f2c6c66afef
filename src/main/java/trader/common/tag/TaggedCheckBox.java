package trader.common.tag;

import javax.swing.JCheckBox;

/**
 * A check box that shows a tag's text.
 */
public class TaggedCheckBox extends JCheckBox
{
    private Tag m_tag;

    public TaggedCheckBox()
    {
    }

    /** A check box showing the tag's text, formatted with the given values if there are any. */
    public TaggedCheckBox(Tag tag, String... args)
    {
        super(args.length > 0 ? tag.format((Object[]) args) : tag.getText());
        m_tag = tag;
        setName(tag.getKey());
    }

    public TaggedCheckBox(String key)
    {
        this(new ActionTag(key));
    }

    /** A check box showing the given, already translated text, in the given state. */
    public TaggedCheckBox(String text, boolean selected)
    {
        super(text, selected);
    }

    public Tag getTag()
    {
        return m_tag;
    }
}
