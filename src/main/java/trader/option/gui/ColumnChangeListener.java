/*
 * Listens to a table column model and, whenever a column is added or removed, calls
 * OptionChainTable._access$400 on the table it was built for; other column model events are not
 * overridden here.
 */
package trader.option.gui;

import javax.swing.event.TableColumnModelEvent;

import jutils.ColumnModelAdapter;

class ColumnChangeListener extends ColumnModelAdapter {
    final OptionChainTable table;

    ColumnChangeListener(OptionChainTable table) {
        super();
        this.table = table;
    }

    @Override
    public void columnAdded(TableColumnModelEvent event) {
        OptionChainTable._access$400(this.table);
    }

    @Override
    public void columnRemoved(TableColumnModelEvent event) {
        OptionChainTable._access$400(this.table);
    }
}
