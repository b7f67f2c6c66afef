package veldaren;

import trader.common.tag.ActionTag;

/**
 * A menu whose items act on the selection of its window.
 */
public class SelectionMenu extends MenuGroup
{
    public SelectionMenu(ActionTag tag)
    {
        super(tag);
    }

    /**
     * Called once all the items are in the menu.
     */
    protected void finishMenu()
    {
        complete();
    }
}
