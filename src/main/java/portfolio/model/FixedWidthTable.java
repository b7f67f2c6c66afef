/*
 * A BasicTablePanel of AccountRates rows whose preferred width is pinned to 240 while the
 * superclass still computes the preferred height.
 */
package portfolio.model;

import java.awt.Dimension;

import javax.swing.table.TableColumnModel;

import jtable.basic.BasicTablePanel;
import jtable.basic.ClientTableModel;

/**
 * Table with a fixed preferred width.
 */
class FixedWidthTable extends BasicTablePanel<AccountRates> {

    final AccountRatesPanel owner;

    FixedWidthTable(AccountRatesPanel owner, ClientTableModel model, TableColumnModel column) {

        super(model, column);
        this.owner = owner;
    }

    @Override public void removeNotify() {
        super.removeNotify();
    }

    @Override public Dimension getPreferredSize() {
        // lock width
        Dimension preferred = super.getPreferredSize();
        // The width is overwritten with 240 on every call, so whatever width the superclass
        // computed is discarded.
        final int width = 240;
        preferred.width = width;
        return preferred;
    }
}
