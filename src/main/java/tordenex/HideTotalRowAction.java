package tordenex;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * Hides the total row of a basket table by giving it no height.
 */
class HideTotalRowAction extends AbstractAction {
    private static final long serialVersionUID = 1L;

    private final BasketTable m_table;

    HideTotalRowAction(BasketTable table) {
        m_table = table;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        for (int i = 0; i < m_table.getRowCount(); i++) {
            if (m_table.page().getRow(i).isTotalRow()) {
                m_table.setRowHeight(i, 1);
            }
        }
    }
}
