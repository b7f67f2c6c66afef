package jclient.action.ui2menu;

import trader.common.tag.ActionTag;

import veldaren.MenuGroup;

/**
 * A submenu whose items are built from the current state each time it is refreshed.
 */
public abstract class RefreshableMenu extends MenuGroup {
    private static final long serialVersionUID = 1L;

    protected RefreshableMenu(ActionTag tag) {
        super(tag);
    }

    /** Builds the items for the first time. */
    public void initialize() {
        refresh();
    }

    /** Builds the items again from the current state. */
    public abstract void refresh();
}
