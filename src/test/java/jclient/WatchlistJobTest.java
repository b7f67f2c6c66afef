package jclient;

import static org.junit.Assert.assertEquals;

import javax.swing.SwingUtilities;

import org.junit.Test;

import jcolumn.Column;
import jcolumn.Layout;
import trader.qx.MatrixTableModel;
import trader.qx.QuoteMatrixContent;
import trader.qx.QuoteValueColumn;

/** The watchlist's job: a symbol typed into a row is looked up, and the row shows its live quote. */
public class WatchlistJobTest {
    @Test
    public void aTypedSymbolShowsItsLastPrice() throws Exception {
        LoggedInSession.start();
        Layout layout = new Layout("watchlist");
        layout.getColumns().add(new Column(1));
        layout.getColumns().add(new Column(7));
        QuoteValueColumn.applyTo(layout.getColumns());
        MatrixTableModel model = new MatrixTableModel(null, layout);
        SwingUtilities.invokeAndWait(() -> {
            model.setContent(new QuoteMatrixContent(1, "watchlist", QuoteMatrixContent.Type.ORDINAL));
            model.setValueAt("ibm", 0, 0);
        });
        assertEquals("169.95", valueAt(model, 0, 1, "169.95"));
        assertEquals(2, model.getRowCount());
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
