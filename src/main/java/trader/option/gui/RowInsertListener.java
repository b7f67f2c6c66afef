/*
 * Watches the chain model for inserted rows, and for changes covering the whole table that should
 * move a twin table's selection.
 */
package trader.option.gui;

import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;

import jclient.RowData;
import jclient.BaseChainRow;

import trader.option.data.OptionModel;

class RowInsertListener implements TableModelListener {

    final OptionChainTable table; 

    RowInsertListener(OptionChainTable owner) { 
        table = owner; 
    }

    @Override
    public void tableChanged(final TableModelEvent e) {

        // Events that are not inserts skip this part but still reach the twin check below.
        if (e.getType() == javax.swing.event.TableModelEvent.INSERT) {

            OptionModel rowModel = e.getSource() instanceof OptionModel ? (OptionModel)e.getSource() : null;
            if (rowModel != null) {

                // The first row is read twice, with the flag true and then false, and each
                // BaseChainRow result is reported, so one insert event can add up to two rows.
                RowData rowData = rowModel.getRowAt(e.getFirstRow(), true);

                if (rowData instanceof BaseChainRow) {
                    table.onRowAdded((BaseChainRow)rowData);
                }

                rowData = rowModel.getRowAt(e.getFirstRow(), false);

                if (rowData instanceof BaseChainRow) {
                    table.onRowAdded((BaseChainRow)rowData);
                }
            }
        }

        // The twin follows only when its model pins exactly one row that has a contract and the
        // change starts at row zero.
        if(OptionChainTable.getTwin(table) == null) return;
        OptionModel twinModel = table.twinModel();
        if(twinModel == null) return;
        final RowData[] rowData = twinModel.getPinnedRows();

        if(rowData == null) return;
        if(rowData.length != 1) return;
        if(rowData[0] == null) return;
        if(rowData[0].getContract() == null) return;

        if(e.getFirstRow() != 0) return;

        int ht = e.getLastRow();
        // change covering the whole table from the first row on
        if (ht == Integer.MAX_VALUE) {
            OptionChainTable.getTwin(table).selectContract(rowData[0].getContract());
        }
    }
}
