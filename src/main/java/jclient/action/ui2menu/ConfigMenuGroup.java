package jclient.action.ui2menu;

import trader.common.tag.TimeTagLabels;

import veldaren.MenuGroup;

/**
 * The submenu of the window bar configuration: the side of the menu bar.
 */
class ConfigMenuGroup extends MenuGroup {
    private static final long serialVersionUID = 1L;

    ConfigMenuGroup() {
        super(TimeTagLabels.CONFIGURATION);
    }
}
