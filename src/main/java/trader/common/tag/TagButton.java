package trader.common.tag;

import javax.swing.JButton;

import trader.common.ActionKey;

/**
 * A button that shows a tag's text.
 */
public class TagButton extends JButton
{
    private final Tag m_tag;

    public TagButton(Tag tag)
    {
        super(tag.getText());
        m_tag = tag;
        setName(tag.getKey());
    }

    public TagButton(String key)
    {
        this(new ActionTag(key));
    }

    /**
     * A button with the icon of the given key. When iconOnly is set the text moves to the
     * tooltip and the button shows only the icon.
     */
    public TagButton(String key, boolean iconOnly, ActionKey icon)
    {
        this(new ActionTag(key));
        setIcon(icon.getIcon());
        setRolloverIcon(icon.getRolloverIcon());
        if (iconOnly) {
            setToolTipText(getText());
            setText(null);
        }
    }

    public Tag getTag()
    {
        return m_tag;
    }
}
