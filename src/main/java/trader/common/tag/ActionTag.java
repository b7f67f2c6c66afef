package trader.common.tag;

import veldaren.PageMenu;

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

    /** The tag's text followed by the suffix, as a label shows it: "Name" gives "Name:". */
    public String withSuffix(String suffix)
    {
        return text(suffix);
    }

    /** A menu titled with the tag's text. */
    public PageMenu createMenu()
    {
        return new PageMenu(this);
    }
}
