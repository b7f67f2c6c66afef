package feature.combo;

import javax.swing.JTable;

/**
 * Selects the only row of the table and refits its columns.
 */
class SingleRowUpdate implements Runnable
{
    final RowCountListener listener;

    SingleRowUpdate(RowCountListener listener)
    {
        this.listener = listener;
    }

    @Override
    public void run()
    {
        JTable table = ColumnFitter.getTable(listener.owner);
        if (table.getRowCount() == 1)
        {
            table.setRowSelectionInterval(0, 0);
        }
        ColumnFitter.fitColumns(listener.owner);
    }
}
