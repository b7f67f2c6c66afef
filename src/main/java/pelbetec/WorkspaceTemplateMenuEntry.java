package pelbetec;

import javax.swing.JMenuItem;

import jclient.AppContext;

import veldaren.MenuItemTracker;

import trader.workspace.predefined.bundle.TemplateBundle;

/**
 * A workspace template of a hotkey popup: it is shown while workspace templates are on.
 */
class WorkspaceTemplateMenuEntry extends MenuItemTracker {
    final HotkeyPopupMenu menu;
    final TemplateBundle bundle;

    WorkspaceTemplateMenuEntry(HotkeyPopupMenu menu, JMenuItem item, TemplateBundle bundle) {
        super(item);
        this.menu = menu;
        this.bundle = bundle;
    }

    @Override
    public boolean isVisible() {
        return AppContext.getInstance().getSettings().isWorkspaceTemplatesEnabled();
    }
}
