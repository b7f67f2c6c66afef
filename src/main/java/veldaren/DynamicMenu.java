package veldaren;

import trader.common.tag.ActionTag;

/**
 * A menu whose items are added while the application runs.
 */
public class DynamicMenu extends MenuGroup
{
    public DynamicMenu(ActionTag tag)
    {
        super(tag);
    }
}
