package jclient.action.ui2menu;

import veldaren.MenuGroup;

/**
 * The submenu of the font sizes.
 */
class FontSizeGroup extends MenuGroup {
    private static final long serialVersionUID = 1L;

    FontSizeGroup() {
        super("Font Size");
    }
}
