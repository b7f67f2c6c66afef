package scanner.filter;

import java.awt.GridBagLayout;

import javax.swing.JPanel;

/**
 * The rows of the filter entries of a query, one under the other in a grid.
 */
public class FilterGrid extends JPanel {
    private int m_rows;

    public FilterGrid() {
        super(new GridBagLayout());
        setOpaque(true);
    }

    /** The index of a new row; each call takes the next one. */
    public int nextRow() {
        return m_rows++;
    }

    /** Lays the rows out again after one of them changed. */
    public void revalidateRows() {
        revalidate();
        repaint();
    }
}
