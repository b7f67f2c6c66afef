package jclient.popup;

import java.util.Collections;
import java.util.List;

import javax.swing.JMenuItem;

import pelbetec.HotkeyMgr;

/**
 * The information tools of a ticker popup menu: its info submenu.
 */
public class InfoToolsSection extends PopupSection {
    @Override
    protected List<JMenuItem> createItems(TickerPopupMenu menu, HotkeyMgr hotkeys) {
        return Collections.<JMenuItem>singletonList(menu.getInfoMenu());
    }
}
