package jclient.popup;

import java.awt.BorderLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;

import jclient.ContractInfo;

import pelbetec.HotkeyMgr;

/**
 * The header of a ticker popup: the name of the selected contract, in the menu's theme.
 */
public class PopupHeaderPanel extends JPanel {
    private static final long serialVersionUID = 1L;

    private final TickerPopupMenu m_menu;
    private final JLabel m_title = new JLabel(" ");

    public PopupHeaderPanel(HotkeyMgr hotkeys, TickerPopupMenu menu) {
        super(new BorderLayout());
        m_menu = menu;
        add(m_title, BorderLayout.CENTER);
    }

    /** The theme key names the header, so that the theme finds its colours. */
    public void setThemeKey(String key) {
        setName(key);
    }

    /** Shows the name of the contract; an empty selection shows nothing. */
    public void update(ContractInfo selection) {
        m_title.setText(ContractInfo.isEmpty(selection) ? " " : selection.getName());
        m_title.setToolTipText(ContractInfo.isEmpty(selection) ? null : selection.getDescription());
    }

    /** Shows the contract that the selection context holds. */
    public void showContract(Object contract) {
        m_title.setText(contract == null ? " " : String.valueOf(contract));
    }

    public void refresh() {
        revalidate();
        repaint();
    }

    /** Takes the font of the menu. */
    public void updateFont() {
        m_title.setFont(m_menu.getFont());
        refresh();
    }
}
