package jclient.popup;

import java.util.Collections;
import java.util.List;

import javax.swing.JMenuItem;

import pelbetec.HotkeyMgr;

/**
 * The items that every ticker popup menu has: its quote submenu.
 */
public class CommonSection extends PopupSection {
    @Override
    protected List<JMenuItem> createItems(TickerPopupMenu menu, HotkeyMgr hotkeys) {
        return Collections.<JMenuItem>singletonList(menu.getQuoteMenu());
    }
}
