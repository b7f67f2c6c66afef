package veldaren;

import trader.common.tag.ActionTag;

/**
 * A page menu named by a tag.
 */
public class LabeledMenu extends PageMenu
{
    public LabeledMenu(ActionTag tag)
    {
        super(tag);
    }
}
