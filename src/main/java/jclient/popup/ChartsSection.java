package jclient.popup;

import java.util.Collections;
import java.util.List;

import javax.swing.JMenuItem;

import pelbetec.HotkeyMgr;

/**
 * The trading submenu of a ticker popup menu, with the chart actions of the contract.
 */
public class ChartsSection extends PopupSection {
    @Override
    protected List<JMenuItem> createItems(TickerPopupMenu menu, HotkeyMgr hotkeys) {
        return Collections.<JMenuItem>singletonList(TickerPopupMenu.tradingMenuOf(menu));
    }
}
