package feature.performance.portfolio.trades;

import javax.swing.JTable;

/**
 * A table of trades; its header shows the columns' trade titles.
 */
public class TestTradesTable extends JTable {
    private static final long serialVersionUID = 1L;

    public TestTradesTable(TradesTableModel model) {
        super(model);
    }
}
