package feature.performance.portfolio.trades;

import java.awt.Component;
import java.awt.GridLayout;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

import jcolumn.Column;
import jcolumn.QuantityColumn;

import jtable.basic.ClientTableModel;

/**
 * Paints a trades cell as the values of several columns side by side, and hands a click on such a
 * cell to its row click listener.
 */
public class CompositeCellRenderer implements TableCellRenderer {
    public static final int RENDERER_MODE = 0;
    public static final int EDITOR_MODE = 1;

    private final int mode;
    private final RowClickListener listener;
    private final Column[] columns;
    private final JPanel panel;
    private final JLabel[] labels;
    private JTable listenedTable;

    public CompositeCellRenderer(int mode, RowClickListener listener, Column... columns) {
        this.mode = mode;
        this.listener = listener;
        this.columns = columns.clone();
        panel = new JPanel(new GridLayout(1, columns.length));
        labels = new JLabel[columns.length];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = new JLabel();
            panel.add(labels[i]);
        }
    }

    public int getMode() {
        return mode;
    }

    /** Puts the given quantity column in place of the one the renderer shows. */
    public void setQuantityColumn(QuantityColumn quantityColumn) {
        for (int i = 0; i < columns.length; i++) {
            if (columns[i] instanceof QuantityColumn) {
                columns[i] = quantityColumn;
            }
        }
    }

    /** Fills the part labels with the columns' values of the row. */
    public void prepareRenderer(ClientTableModel model, Object item, Component renderer, boolean selected,
            boolean focus) {
        for (int i = 0; i < columns.length; i++) {
            labels[i].setForeground(renderer.getForeground());
            columns[i].prepareRenderer(model, item, labels[i], selected, focus);
        }
    }

    @Override
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,
            boolean hasFocus, int row, int column) {
        listenTo(table);
        panel.setBackground(isSelected ? table.getSelectionBackground() : table.getBackground());
        panel.setForeground(isSelected ? table.getSelectionForeground() : table.getForeground());
        if (table.getModel() instanceof ClientTableModel) {
            ClientTableModel model = (ClientTableModel) table.getModel();
            int modelRow = table.convertRowIndexToModel(row);
            prepareRenderer(model, model.getCellRow(modelRow, table.convertColumnIndexToModel(column)), panel,
                    isSelected, hasFocus);
        }
        return panel;
    }

    private void listenTo(final JTable table) {
        if (listener == null || listenedTable == table) {
            return;
        }
        listenedTable = table;
        table.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent e) {
                int row = table.rowAtPoint(e.getPoint());
                int col = table.columnAtPoint(e.getPoint());
                if (row >= 0 && col >= 0 && table.getCellRenderer(row, col) == CompositeCellRenderer.this
                        && table.getModel() instanceof ClientTableModel) {
                    listener.onRowClicked((ClientTableModel) table.getModel(), table.convertRowIndexToModel(row),
                            table.convertColumnIndexToModel(col), table);
                }
            }
        });
    }
}
