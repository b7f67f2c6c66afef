/*
 * On each table model change, takes the chain table row at the event's first row and, if there is
 * one, passes it to the panel's statistics for overline handling.
 */
package trader.option.gui;

import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;

import jclient.RowData;

class OverlineRowListener implements TableModelListener {

    final OptionStatsPanel owner;

    OverlineRowListener(OptionStatsPanel panel) {
        owner = panel; 
    }

    @Override
    public void tableChanged(TableModelEvent e) {

        RowData rowData = OptionStatsPanel.chainTableOf(owner).getRowAt(e.getFirstRow());
        if (rowData != null) {
            OptionStatsPanel.statisticsOf(owner).processOverlineChange(rowData);
        }
    }
}
