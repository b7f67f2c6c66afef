package jclient;

import static org.junit.Assert.assertEquals;

import java.util.List;

import javax.swing.SwingUtilities;
import javax.swing.event.ListDataEvent;
import javax.swing.event.ListDataListener;

import org.junit.Test;

import feature.activitymonitor.ui.PortfolioTableContent;
import jcolumn.Column;
import portfolio.view.FilteredComboModel;

/**
 * The activity monitor's portfolio page: a row for each contract that the account holds, with its
 * position and the P&L of the position at the last price (jcolumn.PAndLColumn, id 15).
 */
public class PortfolioPageJobTest {
    @Test
    public void showsThePositionAndItsProfit() throws Exception {
        LoggedInSession.start();
        PortfolioTableContent page = new PortfolioTableContent(null);
        page.showPositions(true);
        List<Column> columns = page.getPageLayout().getColumns();
        int position = -1;
        int pnl = -1;
        for (int i = 0; i < columns.size(); i++) {
            position = columns.get(i).getId() == 14 ? i : position;
            pnl = columns.get(i).getId() == 15 ? i : pnl;
        }
        // the settings' 200 XOM at 110.50, at the data file's last price of 116.90
        assertEquals("1,280.00", valueAt(page, pnl, "1,280.00"));
        assertEquals("200", valueAt(page, position, "200"));
        // the header, which the export writes too, reads as a word and not as its label's key
        assertEquals("Pnl", page.getColumnName(pnl));
        page.showPositions(false);
    }

    /** The portfolio view's type combo reads the filtered list of its model. */
    @Test
    public void theViewComboHearsEachChangeOnceAtTheIndexItReads() {
        FilteredComboModel model = new FilteredComboModel();
        StringBuilder added = new StringBuilder();
        model.addListDataListener(new ListDataListener() {
            public void intervalAdded(ListDataEvent e) {
                added.append(model.getElementAt(e.getIndex0()));
            }
            public void intervalRemoved(ListDataEvent e) {
            }
            public void contentsChanged(ListDataEvent e) {
            }
        });
        model.addElement("Sector");
        // inserted only into the wrapped model: the list it reads shows it after the next filter
        model.insertElementAt("Currency", 0);
        assertEquals("Sector", added.toString());
        assertEquals(1, model.getSize());
    }

    /** XOM's value in the column once it is the expected one, or as it stands after 20 seconds. */
    private static String valueAt(PortfolioTableContent page, int column, String expected) throws Exception {
        String[] value = new String[1];
        for (int i = 0; i < 200; i++) {
            SwingUtilities.invokeAndWait(() -> {
                value[0] = null;
                for (int row = 0; row < page.getRowCount(); row++) {
                    if (page.getRow(row).getContract().getConid() == 1005) {
                        value[0] = String.valueOf(page.getValueAt(row, column));
                    }
                }
            });
            if (expected.equals(value[0])) {
                break;
            }
            Thread.sleep(100);
        }
        return value[0];
    }
}
