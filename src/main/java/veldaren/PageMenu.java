package veldaren;

import trader.common.tag.ActionTag;

/**
 * A menu of a page's menu bar.
 */
public class PageMenu extends MenuGroup
{
    public PageMenu(ActionTag tag)
    {
        super(tag);
    }
}
