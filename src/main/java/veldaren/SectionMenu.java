package veldaren;

import trader.common.tag.ActionTag;

/**
 * A sub-menu that holds one section of a popup menu.
 */
public class SectionMenu extends MenuGroup
{
    public SectionMenu(ActionTag tag)
    {
        super(tag);
    }
}
