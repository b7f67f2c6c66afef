package jclient.popup;

import java.util.Collections;
import java.util.List;

import javax.swing.JMenuItem;

import pelbetec.HotkeyMgr;

/**
 * The trading tools of a ticker popup menu: its tools submenu.
 */
public class TradingToolsSection extends PopupSection {
    @Override
    protected List<JMenuItem> createItems(TickerPopupMenu menu, HotkeyMgr hotkeys) {
        return Collections.<JMenuItem>singletonList(TickerPopupMenu.toolsMenuOf(menu));
    }
}
