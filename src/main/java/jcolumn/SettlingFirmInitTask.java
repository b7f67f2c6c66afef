/*
 * Builds a PrototypeComboBox for the column and stores it through the column's static setter. It
 * then passes the stored box to ExchangeSymbols.needsSpecialRouting and wraps it in a
 * MiscCellEditor set as the column's cell editor. Both getter calls rely on the setter running
 * first.
 */
package jcolumn;

import feature.clearing.PrototypeComboBox;

import jtable.basic.MiscCellEditor;

class SettlingFirmInitTask
    implements Runnable
{

    SettlingFirmInitTask(SettlingFirmColumn settlingfirmcolumn)
    {
        column = settlingfirmcolumn;
    }

    @Override
    public void run()
    {
        SettlingFirmColumn.setEditorComponent(column, new PrototypeComboBox(column, false));
        trader.common.ExchangeSymbols.needsSpecialRouting(SettlingFirmColumn.getEditorComponent(column));
        column.cellEditor = new MiscCellEditor(SettlingFirmColumn.getEditorComponent(column), false);
    }

    final SettlingFirmColumn column;
}
