package jclient.popup;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JMenuItem;

import jclient.ContractInfo;

import pelbetec.HotkeyMgr;
import pelbetec.selection.SelectionProvider;

/**
 * A group of items of a ticker popup menu: it adds its items to the menu, enables them for the
 * selected contract and takes them out again when the menu is destroyed.
 */
public abstract class PopupSection {
    private final List<JMenuItem> m_items = new ArrayList<JMenuItem>();
    private TickerPopupMenu m_menu;

    /** Adds the section's items to the menu. */
    public void install(TickerPopupMenu menu, HotkeyMgr hotkeys) {
        m_menu = menu;
        for (JMenuItem item : createItems(menu, hotkeys)) {
            m_items.add(item);
            menu.add(item);
        }
    }

    /** The items of the section, in the order they are shown. */
    protected abstract List<JMenuItem> createItems(TickerPopupMenu menu, HotkeyMgr hotkeys);

    /** Enables the items while a contract is selected. */
    public void update(TickerPopupMenu menu, ContractInfo selection, SelectionProvider provider) {
        boolean enabled = !ContractInfo.isEmpty(selection);
        for (JMenuItem item : m_items) {
            item.setEnabled(enabled);
        }
    }

    public void destroy() {
        if (m_menu != null) {
            for (JMenuItem item : m_items) {
                m_menu.remove(item);
            }
        }
        m_items.clear();
    }
}
