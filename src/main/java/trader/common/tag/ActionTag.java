package trader.common.tag;

import veldaren.MenuGroup;

/**
 * A tag for a control: a button, label, check box or menu shows its text.
 */
public class ActionTag extends TextTag
{
    public ActionTag(String key)
    {
        super(key);
    }

    public ActionTag(String key, String text)
    {
        super(key, text);
    }

    public TagButton createButton()
    {
        return new TagButton(this);
    }

    public TagLabel createLabel()
    {
        return new TagLabel(this);
    }

    public TaggedCheckBox createCheckBox()
    {
        return new TaggedCheckBox(this);
    }

    public MenuGroup createMenu()
    {
        return new MenuGroup(this);
    }
}
