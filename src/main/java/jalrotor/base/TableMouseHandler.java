package jalrotor.base;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import jtable.expandable.ExpandableModel;

/**
 * A click on a row's expand mark expands or collapses it; the popup trigger shows the table's
 * context menu.
 */
class TableMouseHandler extends MouseAdapter {
    private final AccountTable table;
    private final ExpandableModel model;

    TableMouseHandler(AccountTable table, ExpandableModel model) {
        this.table = table;
        this.model = model;
    }

    @Override
    public void mousePressed(MouseEvent e) {
        checkPopup(e);
    }

    @Override
    public void mouseReleased(MouseEvent e) {
        checkPopup(e);
    }

    @Override
    public void mouseClicked(MouseEvent e) {
        if (AccountTable.isPopupShown(table)) {
            AccountTable.setPopupShown(table, false);
            return;
        }
        int row = table.rowAtPoint(e.getPoint());
        int view = table.columnAtPoint(e.getPoint());
        if (row < 0 || view < 0)
            return;
        if (table.convertColumnIndexToModel(view) == table.getExpandableModel().getExpandColumn())
            model.getRowTree().toggle(row);
    }

    private void checkPopup(MouseEvent e) {
        if (!e.isPopupTrigger())
            return;
        AccountTable.setPopupShown(table, true);
        table.showPopup(e);
    }
}
