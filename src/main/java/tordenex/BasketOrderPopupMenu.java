package tordenex;

import javax.swing.JMenuItem;

import jclient.popup.OrderPopupMenu;

/**
 * The popup of an order row of a basket page: besides the order items, it copies the page.
 */
public class BasketOrderPopupMenu extends OrderPopupMenu {
    private static final long serialVersionUID = 1L;

    private final BasketTable m_table;

    public BasketOrderPopupMenu(BasketTable table) {
        m_table = table;
    }

    @Override
    public void init() {
        super.init();
        JMenuItem copy = new JMenuItem("Copy");
        copy.addActionListener(e -> m_table.onPageEditCopy());
        add(copy);
    }
}
