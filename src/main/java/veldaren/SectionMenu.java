package veldaren;

import trader.common.tag.ActionTag;

/**
 * A sub-menu that holds one section of a popup menu.
 */
public class SectionMenu extends TagMenu
{
    public SectionMenu(ActionTag tag)
    {
        super(tag);
    }
}
