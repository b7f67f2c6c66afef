package jclient;

import static org.junit.Assert.assertEquals;

import java.awt.Component;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.SwingUtilities;

import org.junit.Test;

import jcolumn.Column;
import jcolumn.Layout;
import jtable.row.RowNode;
import trader.common.tag.Tags;
import trader.qx.MatrixTableModel;
import trader.qx.QuoteMatrixContent;
import trader.qx.QuoteMatrixTable;
import trader.qx.QuoteValueColumn;

/** The watchlist's job: a symbol typed into a row is looked up, and the row shows its live quote. */
public class WatchlistJobTest {
    @Test
    public void aTypedSymbolShowsItsLastPrice() throws Exception {
        LoggedInSession.start();
        MatrixTableModel model = typed(new Layout("watchlist"), 7, 1, "ibm");
        assertEquals("169.95", valueAt(model, 0, 1, "169.95"));
        assertEquals(2, model.getRowCount());
    }

    /** Once an option of AAPL is known, "AAPL" still means the stock, as the server's lookup finds it. */
    @Test
    public void aSymbolMeansTheStockAndNotAKnownOptionOnIt() throws Exception {
        BlockingQueue<MarketDataContract> found = new LinkedBlockingQueue<MarketDataContract>();
        LoggedInSession.start().getServices().requestContract(4001, null, "test", found::add);
        assertEquals("AAPL", LoggedInSession.next(found).getSymbol());
        MatrixTableModel model = typed(new Layout("watchlist"), 7, 3, "aapl");
        assertEquals("190.20", valueAt(model, 0, 1, "190.20"));
    }

    @Test
    public void theHeaderMenuSortsTheRowsByAColumnsNumbers() throws Exception {
        LoggedInSession.start();
        Layout layout = new Layout("watchlist");
        MatrixTableModel model = typed(layout, 43, 2, "ibm", "xom");
        assertEquals("3,870,000", valueAt(model, 0, 1, "3,870,000"));
        assertEquals("15,230,000", valueAt(model, 1, 1, "15,230,000"));
        SwingUtilities.invokeAndWait(() -> sortDescending(model, layout, -1));
        assertEquals("15,230,000", valueAt(model, 0, 1, "15,230,000"));
    }

    /** "This row group" reorders only the group of the selected row; the group's row keeps its place. */
    @Test
    public void thisRowGroupSortsOnlyTheSelectedRowsGroup() throws Exception {
        LoggedInSession.start();
        Layout layout = new Layout("watchlist");
        MatrixTableModel model = typed(layout, 43, 6, "ibm", "xom", "msft");
        assertEquals("20,544,000", valueAt(model, 2, 1, "20,544,000"));
        SwingUtilities.invokeAndWait(() -> {
            RowNode group = new RowNode(model.rows().get(0));
            group.addChild(new RowNode(model.rows().get(1)));
            group.addChild(new RowNode(model.rows().get(2)));
            sortDescending(model, layout, 1);
        });
        assertEquals("3,870,000", valueAt(model, 0, 1, "3,870,000"));
        assertEquals("20,544,000", valueAt(model, 1, 1, "20,544,000"));
    }

    /** Picks "This row group" of the header menu's basic descending sort by the second column. */
    private static void sortDescending(MatrixTableModel model, Layout layout, int selectedRow) {
        QuoteMatrixTable table = new QuoteMatrixTable(model) {
            @Override
            public boolean canTransfer() {
                return false; // dragging rows needs a display; the tests run without one
            }
        };
        if (selectedRow >= 0) {
            table.setRowSelectionInterval(selectedRow, selectedRow);
        }
        JPopupMenu menu = table.createHeaderMenu(layout.getColumns().get(1));
        JMenu basic = subMenu((JMenu) menu.getComponent(0), Tags.SORT_BASIC.getLabel());
        ((JMenuItem) subMenu(basic, Tags.DESCENDING.getText()).getMenuComponent(0)).doClick();
    }

    /**
     * A watchlist of the symbol column and the column of the id, with the symbols typed into its
     * rows, as the watchlist window builds and fills it.
     */
    private static MatrixTableModel typed(Layout layout, int column, int id, String... symbols) throws Exception {
        layout.getColumns().add(new Column(1));
        layout.getColumns().add(new Column(column));
        QuoteValueColumn.applyTo(layout.getColumns());
        MatrixTableModel model = new MatrixTableModel(null, layout);
        SwingUtilities.invokeAndWait(() -> {
            model.setContent(new QuoteMatrixContent(id, "watchlist", QuoteMatrixContent.Type.ORDINAL));
            for (int row = 0; row < symbols.length; row++) {
                model.setValueAt(symbols[row], row, 0);
            }
        });
        return model;
    }

    private static JMenu subMenu(JMenu menu, String text) {
        for (Component item : menu.getMenuComponents()) {
            if (item instanceof JMenu && text.equals(((JMenu) item).getText())) {
                return (JMenu) item;
            }
        }
        throw new AssertionError("no menu " + text);
    }

    /** The cell's value once it is the expected one, or as it stands after 20 seconds. */
    private static Object valueAt(MatrixTableModel model, int row, int column, String expected) throws Exception {
        Object[] value = new Object[1];
        for (int i = 0; i < 200; i++) {
            SwingUtilities.invokeAndWait(() -> value[0] = model.getValueAt(row, column));
            if (expected.equals(String.valueOf(value[0]))) {
                break;
            }
            Thread.sleep(100);
        }
        return String.valueOf(value[0]);
    }
}
