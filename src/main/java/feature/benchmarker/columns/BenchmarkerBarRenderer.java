package feature.benchmarker.columns;

import feature.benchmarker.BenchmarkerBarManager;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * Draws a number between -1 and 1 as a bar from the middle of the cell: right and green for a
 * positive value, left and red for a negative one. Every table's bars are as thick as the
 * manager's shared bar bound.
 */
public class BenchmarkerBarRenderer extends DefaultTableCellRenderer {

    private static final Color POSITIVE = new Color(0, 160, 0);
    private static final Color NEGATIVE = new Color(200, 0, 0);

    private final BenchmarkerBarManager manager;
    private JTable table;
    private double fraction;

    public BenchmarkerBarRenderer(BenchmarkerBarManager manager) {
        this.manager = manager;
    }

    /** The table whose cells are painted now; null when none is. */
    public void paintingTable(JTable table) {
        this.table = table;
    }

    @Override
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
        super.getTableCellRendererComponent(table, null, isSelected, hasFocus, row, column);
        paintingTable(table);
        double v = value instanceof Number ? ((Number) value).doubleValue() : 0;
        fraction = Double.isNaN(v) ? 0 : Math.max(-1, Math.min(1, v));
        manager.updateBarBounds(table, row, column, table.getRowHeight(row) - 4, table.getColumnModel().getColumn(column).getWidth());
        return this;
    }

    @Override
    protected void paintComponent(Graphics g) {
        super.paintComponent(g);
        if (table == null || fraction == 0) {
            return;
        }
        int height = Math.min(manager.getBarBounds(), getHeight());
        int middle = getWidth() / 2;
        int length = (int) Math.round(Math.abs(fraction) * middle);
        g.setColor(fraction > 0 ? POSITIVE : NEGATIVE);
        g.fillRect(fraction > 0 ? middle : middle - length, (getHeight() - height) / 2, length, height);
    }
}
