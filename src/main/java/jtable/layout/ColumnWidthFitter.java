package jtable.layout;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.ComponentListener;
import java.util.Arrays;
import java.util.List;

import javax.swing.JTable;
import javax.swing.JViewport;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

import jclient.CustomTable;

import jcolumn.Layout;

import jtable.basic.ColumnPredicate;
import jtable.basic.RollCapable;

import obtator.trader.common.DerivativeManagerHolder;

/**
 * Widens chosen columns of a table so that the table fills the width of its parent.
 */
public class ColumnWidthFitter implements DerivativeManagerHolder {

    /**
     * The table to fit columns of.
     */
    private final CustomTable table;

    /**
     * The columns that may be widened.
     */
    private final List<Integer> indices;

    /**
     * The parent width the columns were last fitted to.
     */
    private Integer preferredWidth;

    /** 
     * The runnable in which the fitting is done.
     */
    private final Runnable relayoutTask = new ResizeTask(this);

    /**
     * The listener to size changes of the parent.
     */
    private final ComponentListener resizeListener = new ParentResizeListener(this);

    /**
     * Creates a new fitter for the argument table.
     * <p>
     * The parent is only listened to if it is a {@link JViewport}.
     * </p>
     * <p>
     * 
     * @param table
     *            The table to fit.
     * @param arguments
     *            The column(s) that may be widened.
     */
    public ColumnWidthFitter(CustomTable table, Integer... arguments) {
        this.table = table;
        // Arrays.asList keeps the argument order, which is the order in which columns receive
        // leftover width. The resulting list is fixed-size.
        indices = Arrays.asList(arguments);
        // Without a JViewport parent, no listener is registered and no initial width is recorded.
        if (!(table.getParent() instanceof JViewport))
            return;
        final int testWidth = ((JViewport) table.getParent()).getWidth();
        // A zero width, for example before layout, leaves preferredWidth null, so the first fit is
        // not skipped.
        if (testWidth > 0) {
            preferredWidth = testWidth;
        }
        table.getParent().addComponentListener(resizeListener);
    }

    /**
     * Fits the columns to the width of the parent.
     * <p>
     * Nothing is done if the parent width is not positive or has not changed since the
     * last fitting.
     * </p>
     */
    public void fitColumns() {
        CustomTable table = this.table;
        Layout layout = table.columnLayout();
        if (table.getParent() == null || layout == null || table.page() == null)
            return;
        if (!layout.getSettings().isFitToWidth())
            return;
        int fittingWidth = table.getParent().getWidth();
        if (fittingWidth <= 0)
            return;
        // Refitting is skipped when the parent width equals the last fitted one. The Integer
        // unboxes here, so the comparison is by value.
        if (preferredWidth != null && preferredWidth == fittingWidth)
            return;
        preferredWidth = fittingWidth;
        // Auto-resize is switched off so that JTable does not redistribute the widths set below.
        table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

        // The intercell spacing is kept across the new column model.
        Dimension spacing = this.table.getIntercellSpacing();
        // The spacing width is held as the column model's margin, so a new model would lose it. It
        // is therefore saved before the swap and restored after.
        table.setColumnModel(layout.createColumnModel(table, null, table.page().getColumnWidths()));
        table.setIntercellSpacing(spacing);
        // Five pixels are held back. For example, a parent of 800 and a table of 700 leave 95 to
        // share out.
        int remaining = fittingWidth - table.getWidth() - 5;

        if (remaining <= 0)
            return;

        // The remaining width goes to the listed columns in turn, each up to its ideal width.
        for (int columnIndex : indices) {
            // Ids not present in the layout, or columns not visible in the view, are skipped.
            int modelIndex = layout.getColumns().indexOf(columnIndex);
            if (modelIndex < 0) {
                continue;
            }
            columnIndex = table.convertColumnIndexToView(modelIndex);
            if (columnIndex < 0) {
                continue;
            }
            // A column grows by at most its ideal width minus its current width, capped by what
            // remains. For example, ideal 150, width 100 and remaining 30 give 130.
            int t = measureColumnWidth(table, columnIndex, ColumnPredicate.ALL, fittingWidth);
            int w = layout.getColumns().get(modelIndex).getWidth();

            if (t <= w) {
                continue;
            }
            t = Math.min(remaining, t - w);
            remaining -= t;
            TableColumn column = table.getColumnModel().getColumn(columnIndex);
            column.setPreferredWidth(w + t);
            column.setWidth(w + t);
            // The loop stops once the width is used up, unless LayoutRowSet.guard is non-zero.
            if (remaining <= 0 && LayoutRowSet.guard == 0)
                break;
        }
    }

    /**
     * Measures the ideal width of a column.
     * 
     * @return the largest ideal width of the accepted cells of the column.
     */
    private int measureColumnWidth(final RollCapable table, final int column, final ColumnPredicate predicate, final int maximumWidth) {
        // Only accepted rows count, so an empty table or no accepted rows yields 0.
        int width = 0;
        final int nRow = table.getRowCount();
        for (int r = 0; r < nRow; r++) {
            if (!predicate.accepts(r))
                continue;

            final TableCellRenderer renderer = table.getCellRenderer(r, column);
            final PreferredContentRenderer prenderer = 
            renderer instanceof PreferredContentRenderer ? (PreferredContentRenderer)renderer : null;
            try {
                // Preferred-content mode is on only while a cell is measured. The finally block
                // switches it off even if rendering throws.
                if (prenderer != null) prenderer.renderPreferredContent(true);
                final Component prepareRenderer = 
                renderer.getTableCellRendererComponent(table, table.getValueAt(r, column)
                , table.isCellSelected(r, column), false, r, column);
                // The widest accepted cell wins, measured after the table's own adjustment of each
                // preferred width.
                width = Math.max(width, table.adjustedIdealWidth(column, prepareRenderer.getPreferredSize().width));
            } finally {
                if (prenderer != null) prenderer.renderPreferredContent(false);
            }
        }
        return width;
    }

    @Override
    public void destroy() {
        if (table.getParent() == null) return;
        table.getParent().removeComponentListener(resizeListener);
    }

    static CustomTable tableOf(ColumnWidthFitter _this) {
        return _this.table;
    }

    static Runnable relayoutTaskOf(ColumnWidthFitter _this) {
        return _this.relayoutTask;
    }

}
