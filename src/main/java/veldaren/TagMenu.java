package veldaren;

import trader.common.tag.ActionTag;

/**
 * A menu of the main menu bar, named by a tag.
 */
public class TagMenu extends MenuGroup
{
    public TagMenu(ActionTag tag)
    {
        super(tag);
    }

    /**
     * Called once all the items are in the menu.
     */
    public void finishBuild()
    {
        complete();
    }
}
