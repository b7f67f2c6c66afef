/*
 * Runnable that refreshes one row. If the source row has a model and is found in it, the model
 * fires a row update for that single index, and then the source view is refreshed.
 */
package jcolumn;

class RowRefreshTask implements Runnable {
    final RowUpdateHandler owner;

    @Override
    public void run() {
        int result = Column.flowFlag;
        jtable.row.RowModel rowmodel = owner.source.row.getModel();
        if (result == 0) {
            if (rowmodel == null)
                return;
            rowmodel = owner.source.row.getModel();
        }
        int index = rowmodel.indexOf(owner.source.row);
        if (result == 0) {
            // When Column.flowFlag is zero, a negative index means the row is not in its model, so
            // neither the update nor the view refresh happens.
            if (index < 0)
                return;
            owner.source.row.getModel().fireTableRowsUpdated
             (index, index);
        }
        jutils.QuoteTable.refresh(owner.source.view);
    }

    RowRefreshTask(RowUpdateHandler handler) {
        owner = handler;
    }
}
