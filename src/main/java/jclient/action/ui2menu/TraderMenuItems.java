package jclient.action.ui2menu;

import javax.swing.JMenuItem;

import trader.common.tag.TimeTagLabels;

/**
 * The items of the trader tools: the tool itself, and its settings, layout and templates
 * windows, each brought to the front of the desktop that holds it.
 */
public final class TraderMenuItems {
    private TraderMenuItems() {
    }

    public static JMenuItem createPrimaryItem() {
        return MainMenuItems.createToolItem(TimeTagLabels.TRADER_TOOLS, null, false);
    }

    public static JMenuItem createSettingsItem() {
        return MainMenuItems.createToolItem(TimeTagLabels.TRADER_SETTINGS, null, false);
    }

    public static JMenuItem createLayoutItem() {
        return MainMenuItems.createToolItem(TimeTagLabels.TRADER_LAYOUT, null, false);
    }

    public static JMenuItem createTemplatesItem() {
        return MainMenuItems.createToolItem(TimeTagLabels.TRADER_TEMPLATES, null, false);
    }
}
