package feature.performance.portfolio.trades;

import java.awt.Component;

import jtable.basic.ClientTableModel;

/**
 * Hears a click on a cell of a trades table.
 */
public interface RowClickListener {

    void onRowClicked(ClientTableModel model, int row, int col, Component c);
}
