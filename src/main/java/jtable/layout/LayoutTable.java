package jtable.layout;

import java.util.Observable;

import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.table.TableColumnModel;
import javax.swing.table.TableModel;

import jcolumn.Column;
import jcolumn.Layout;

import jtable.basic.BasicTablePanel;
import jtable.basic.ClientTableModel;

/**
 * Table whose columns come from a {@link Layout}; it rebuilds its columns when the layout
 * changes and refreshes itself when its model changes.
 */
public class LayoutTable extends BasicTablePanel<Object> {
    private static final long serialVersionUID = 1L;

    private final LayoutModel layoutModel = new LayoutModel(this);
    private boolean refreshPending;

    public LayoutTable(TableModel model) {
        super(model instanceof ClientTableModel ? (ClientTableModel<Object>) model : null);
        if (!(model instanceof ClientTableModel)) {
            setModel(model);
        }
        model.addTableModelListener(new TableModelChangeListener(this));
    }

    public LayoutTable(TableModel model, Layout layout) {
        this(model);
        setColumnLayout(layout);
    }

    /** Shows the layout's columns; later changes of the layout are followed. */
    public void setColumnLayout(Layout layout) {
        layoutModel.setLayout(layout);
        if (layout != null) {
            layout.addLayoutObserver(new LayoutModelObserver(this));
            layoutChanged(null);
        }
    }

    public Layout columnLayout() {
        return layoutModel.getLayout();
    }

    /** The layout of the page this table shows. */
    public Layout page() {
        return layoutModel.getLayout();
    }

    /** The holder of this table's layout and column widths. */
    public LayoutModel layoutModel() {
        return layoutModel;
    }

    /** The model that holds the data rows. */
    public ClientTableModel<Object> dataTableModel() {
        return getClientModel();
    }

    public ClientTableModel<Object> getRowModel() {
        return getClientModel();
    }

    /** The layout column shown at the view column, or null. */
    public Column getColumn(int column, int row) {
        Layout layout = layoutModel.getLayout();
        if (layout == null || column < 0 || column >= getColumnCount()) {
            return null;
        }
        return layout.getColumn(convertColumnIndexToModel(column), row);
    }

    /** Rebuilds the columns from the layout. */
    void layoutChanged(Observable source) {
        Layout layout = layoutModel.getLayout();
        if (layout != null) {
            setColumnModel(layout.createColumnModel(this));
        }
        repaint();
    }

    /** Schedules one refresh after the model changed. */
    public void update() {
        if (!refreshPending) {
            refreshPending = true;
            SwingUtilities.invokeLater(new TableRefresher(this));
        }
    }

    /** Adjusts the size to the rows and repaints. */
    public void refresh() {
        refreshPending = false;
        revalidate();
        repaint();
    }

    static JTable getView(LayoutTable table) {
        return table;
    }

    static TableColumnModel getColumnModel(LayoutTable table) {
        return table.getColumnModel();
    }

    static LayoutTable getUpdater(LayoutTable table) {
        return table;
    }

    static LayoutTable getRefresher(LayoutTable table) {
        return table;
    }
}
