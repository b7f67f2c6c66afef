package trader.common.tag;

import javax.swing.JMenu;

/**
 * A menu whose title is a tag's text.
 */
public class TagMenu extends JMenu
{
    public TagMenu(Tag tag)
    {
        super(tag.getText());
        setName(tag.getKey());
    }
}
