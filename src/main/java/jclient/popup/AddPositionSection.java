package jclient.popup;

import java.util.Collections;
import java.util.List;

import javax.swing.JMenuItem;

import jclient.ContractInfo;

import pelbetec.HotkeyMgr;
import pelbetec.selection.SelectionProvider;

/**
 * The item that adds a position for the selected contract.
 */
public class AddPositionSection extends PopupSection {
    private final JMenuItem m_item = new JMenuItem();

    @Override
    protected List<JMenuItem> createItems(TickerPopupMenu menu, HotkeyMgr hotkeys) {
        return Collections.singletonList(m_item);
    }

    /** Names the item after the selected contract; it is hidden while none is selected. */
    public void update(TickerPopupMenu menu, ContractInfo selection, SelectionProvider provider) {
        boolean shown = !ContractInfo.isEmpty(selection) && provider != null;
        m_item.setVisible(shown);
        if (shown) {
            m_item.setText("Add Position: " + selection.getName());
        }
    }
}
