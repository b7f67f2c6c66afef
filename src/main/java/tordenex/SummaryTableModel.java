package tordenex;

import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.AbstractTableModel;

import jclient.ClientContext;
import jclient.PageModel;
import jclient.Quote;

import jutils.ErrorLog;

/**
 * One row that sums up the orders of a basket page: the number of orders, their shares and their
 * amount, each for buys, sells and in total. It follows the changes of the page until disposed.
 */
public class SummaryTableModel extends AbstractTableModel implements TableModelListener {
    private static final long serialVersionUID = 1L;

    private static final String[] COLUMNS = { "Account", "Items", "Buy", "Sell", "Total", "Buy", "Sell", "Total",
            "Buy", "Sell", "Total" };

    private final PageModel m_page;

    public SummaryTableModel(PageModel page) {
        m_page = page;
        m_page.addTableModelListener(this);
    }

    @Override
    public int getRowCount() {
        return 1;
    }

    @Override
    public int getColumnCount() {
        return COLUMNS.length;
    }

    @Override
    public String getColumnName(int column) {
        return COLUMNS[column];
    }

    @Override
    public Object getValueAt(int row, int column) {
        if (column == 0) {
            return m_page.getAccountName();
        }
        // sums[kind][side]: kind 0 orders, 1 shares, 2 amount; side 0 buy, 1 sell
        double[][] sums = new double[3][2];
        int items = 0;
        for (int i = 0; i < m_page.getRowCount(); i++) {
            Quote quote = m_page.getRow(i).getQuote();
            if (quote == null) {
                continue;
            }
            items++;
            int side = quote.isLong() ? 0 : 1;
            sums[0][side]++;
            sums[1][side] += quote.getQuantity();
            if (ErrorLog.isValid(quote.getPrice())) {
                sums[2][side] += quote.getQuantity() * quote.getPrice();
            }
        }
        if (column == 1) {
            return Integer.valueOf(items);
        }
        double[] kind = sums[(column - 2) / 3];
        int side = (column - 2) % 3;
        double value = side == 2 ? kind[0] + kind[1] : kind[side];
        return column < 5 ? (Object) Integer.valueOf((int) value) : (Object) Double.valueOf(value);
    }

    @Override
    public void tableChanged(TableModelEvent e) {
        fireTableDataChanged();
    }

    public void dispose() {
        m_page.removeTableModelListener(this);
    }
}
