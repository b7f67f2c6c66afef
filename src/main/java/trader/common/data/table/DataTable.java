package trader.common.data.table;

import java.awt.Dimension;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.Action;
import javax.swing.JPopupMenu;
import javax.swing.table.TableColumnModel;

import feature.font.FontType;

import jclient.AppContext;
import jclient.ClientContext;

import jcolumn.Layout;

import pelbetec.selection.Context;

import belvalio.IContentProvider;

import jtable.basic.BasicTablePanel;
import jtable.jtsrow.Row;
import jtable.overline.OverlineComponent;
import jtable.overline.OverlineDataType;
import jtable.overline.OverlineModel;
import jtable.row.RowModel;

import veldaren.TableStyles;

/**
 * A table of the rows of a row model in the columns of a layout, with a title and the content
 * whose settings it follows. Rows may carry an overline of market data when the program enables
 * overlines.
 */
public class DataTable extends BasicTablePanel<ClientContext> {
    private static final long serialVersionUID = 1L;

    private final IContentProvider m_contentProvider;
    private final Layout m_layout;
    private final String m_title;
    private final TableStyles m_style;
    private OverlineDataType m_overlineDataType;
    private OverlineModel<Row> m_overlineModel;
    private int m_fixedRows;
    private int m_visibleRows;

    public DataTable(IContentProvider contentProvider, Layout layout, String title, RowModel model,
            TableColumnModel columnModel, TableStyles style) {
        super(model, columnModel);
        m_contentProvider = contentProvider;
        m_layout = layout;
        m_title = title;
        m_style = style;
        setName(title);
        // The column model starts empty: the table makes the columns from the model's layout.
        setAutoCreateColumnsFromModel(true);
        createDefaultColumnsFromModel();
    }

    public IContentProvider getContentProvider() {
        return m_contentProvider;
    }

    public Layout getColumnLayout() {
        return m_layout;
    }

    public String getTitle() {
        return m_title;
    }

    public TableStyles getStyle() {
        return m_style;
    }

    public FontType getFontType() {
        return FontType.GLOBAL;
    }

    /** The table whose settings decide about the overlines: this one. */
    protected DataTable control() {
        return this;
    }

    /** Overlines show when the program enables them and the table has a data type for them. */
    public boolean isOverlineEnabled() {
        return m_overlineDataType != null && AppContext.getInstance().overlinesEnabled();
    }

    public void setOverlineDataType(OverlineDataType type) {
        m_overlineDataType = type;
        m_overlineModel = null;
    }

    /** The model that makes the overlines of the rows for the data type. */
    public OverlineModel<Row> createOverlineModel(OverlineDataType type) {
        return null;
    }

    /** A row's data changed; a table with overlines updates the row's overline. */
    public void processOverlineChange(Row row) {
        if (isOverlineEnabled()) {
            updateOverline(row, m_overlineDataType, true);
        }
    }

    /** Makes the row's overline when it has none yet, or drops it when show is false. */
    protected void updateOverline(Row row, OverlineDataType type, boolean show) {
        if (m_overlineModel == null) {
            m_overlineModel = createOverlineModel(type);
        }
        if (m_overlineModel == null) {
            return;
        }
        if (!show) {
            m_overlineModel.removeOverline(row);
        } else if (m_overlineModel.findOverline(getModel(), row) == null) {
            OverlineComponent overline = m_overlineModel.createOverline(getModel(), row);
            if (overline != null) {
                repaint();
            }
        }
    }

    /** A right click on the header offers the action that configures the columns. */
    public void addColumnConfigurePopup(Action configure, Context context) {
        JPopupMenu popup = new JPopupMenu(context == null ? null : context.toString());
        popup.add(configure);
        getTableHeader().addMouseListener(new MouseAdapter() {
            @Override
            public void mousePressed(MouseEvent e) {
                show(e);
            }

            @Override
            public void mouseReleased(MouseEvent e) {
                show(e);
            }

            private void show(MouseEvent e) {
                if (e.isPopupTrigger()) {
                    popup.show(e.getComponent(), e.getX(), e.getY());
                }
            }
        });
    }

    /** The rows that the table always keeps room for. */
    public void setFixedRows(int rows) {
        m_fixedRows = rows;
        revalidate();
    }

    /** The rows that the table shows without scrolling. */
    public void setVisibleRows(int rows) {
        m_visibleRows = rows;
        revalidate();
    }

    @Override
    public Dimension getPreferredScrollableViewportSize() {
        Dimension size = super.getPreferredScrollableViewportSize();
        int rows = Math.max(m_fixedRows, m_visibleRows);
        if (rows > 0) {
            size.height = rows * getRowHeight();
        }
        return size;
    }

    /** Lets go of the model and the overlines. */
    @Override
    public void destroy() {
        m_overlineModel = null;
        super.destroy();
    }
}
