package trader.common.tag;

import javax.swing.JRadioButton;

/**
 * A radio button that shows a tag's text.
 */
public class TaggedRadioButton extends JRadioButton
{
    public TaggedRadioButton(Tag tag)
    {
        super(tag.getText());
        setName(tag.getKey());
    }

    public TaggedRadioButton(String key)
    {
        this(new ActionTag(key));
    }
}
