package veldaren;

import java.awt.Dimension;

import javax.swing.JTable;

/**
 * The base of the application's tables. A compact table has no grid and no gaps between its
 * cells.
 */
public class BaseTable extends JTable
{
    private static final int DEFAULT_VISIBLE_ROWS = 10;

    public BaseTable(boolean compact)
    {
        if (compact) {
            setShowGrid(false);
            setIntercellSpacing(new Dimension(0, 0));
        }
        setFillsViewportHeight(true);
    }

    /**
     * The size of the viewport that shows the table's columns and a fixed number of rows.
     */
    protected Dimension getDefaultViewportSize()
    {
        return new Dimension(getPreferredSize().width, getRowHeight() * DEFAULT_VISIBLE_ROWS);
    }
}
