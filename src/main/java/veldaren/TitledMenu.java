package veldaren;

import trader.common.tag.ActionTag;

/**
 * A menu of a popup, titled by its tag.
 */
public class TitledMenu extends MenuGroup
{
    public TitledMenu(ActionTag tag)
    {
        super(tag);
    }
}
