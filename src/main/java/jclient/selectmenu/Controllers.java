package jclient.selectmenu;

import jclient.AppContext;

/**
 * The controller of the running session that the menus act for.
 */
final class Controllers {
    private Controllers() {
    }

    static AppContext current() {
        return AppContext.getInstance();
    }
}
