/*
 * On every table model change, schedules on the Swing event thread a SingleRowUpdate when the
 * model has exactly one row and a RowsUpdate otherwise.
 */
package feature.combo;

import javax.swing.SwingUtilities;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;

class RowCountListener implements TableModelListener
{
    final ColumnFitter owner;

    RowCountListener(ColumnFitter columnpolicy)
    {
        this.owner = columnpolicy;
    }

    @Override
    public void tableChanged(TableModelEvent tablemodelevent)
    {
        int state = ComboConfigMgr.mode;

        if (state == 0)
        {
            if (ColumnFitter.getTable(this.owner).getModel().getRowCount() == 1)
            {
               SwingUtilities.invokeLater(new SingleRowUpdate(this));
               return;
            }


        }
        SwingUtilities.invokeLater(new RowsUpdate(this));
    }
}
