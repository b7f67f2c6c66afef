package feature.portfoliobuilder.ui;

import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellRenderer;

import jcolumn.Layout;

/**
 * The layout of the table of a strategy's investments: it shows every column the table offers.
 */
public class BacktestingToolInvestmentsLayout extends Layout {
    /** Draws the investments' values aligned to the right. */
    public static final TableCellRenderer RENDERER = createRenderer();

    public BacktestingToolInvestmentsLayout(String name) {
        super(name);
    }

    private static TableCellRenderer createRenderer() {
        DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
        renderer.setHorizontalAlignment(SwingConstants.RIGHT);
        return renderer;
    }

    /**
     * Shows every column that the layout offers.
     */
    public void configureColumns() {
        setColumns(getAvailableColumns());
    }
}
