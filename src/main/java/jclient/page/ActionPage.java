package jclient.page;

import pelbetec.HotkeyAction;

/**
 * The page that a hotkey action opens, chosen from a menu.
 */
public class ActionPage extends WrappedPageAction {
    public ActionPage(HotkeyAction action) {
        super(action);
    }
}
