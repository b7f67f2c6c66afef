package trader.common.tag;

import javax.swing.JLabel;

/**
 * A label that shows a tag's text, optionally followed by a suffix such as ":".
 */
public class TagLabel extends JLabel
{
    private final Tag m_tag;

    public TagLabel(Tag tag)
    {
        this(tag, "");
    }

    public TagLabel(Tag tag, String suffix)
    {
        super(tag.textWith(suffix));
        m_tag = tag;
    }

    public TagLabel(String key)
    {
        this(new ActionTag(key));
    }

    public TagLabel(String key, String suffix)
    {
        this(new ActionTag(key), suffix);
    }

    public Tag getTag()
    {
        return m_tag;
    }
}
