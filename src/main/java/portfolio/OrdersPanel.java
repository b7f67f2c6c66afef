package portfolio;

import java.awt.BorderLayout;
import java.awt.Color;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import jclient.AppContext;
import jclient.ClientContext;
import jclient.CustomTable;
import jclient.PageModel;
import jclient.Quote;
import jclient.RowListener;

import jcolumn.Column;
import jcolumn.Columns;
import jcolumn.Layout;

import jtable.basic.BrightnessUtil;
import jtable.layout.TableLayoutMode;

/**
 * The open orders of the session, in a table below a page's rows.
 */
public class OrdersPanel extends JPanel {
    private static final long serialVersionUID = 1L;

    private final OrderRows m_model;
    private final CustomTable m_table;
    private final JLabel m_header = new JLabel();
    private final RowListener m_orderListener = new RowListener() {
        @Override
        public void onCleared() {
            javax.swing.SwingUtilities.invokeLater(OrdersPanel.this::refresh);
        }

        @Override
        public void onAdded(Quote quote, boolean initial) {
            javax.swing.SwingUtilities.invokeLater(OrdersPanel.this::refresh);
        }

        @Override
        public void onRemoved(Quote quote) {
            javax.swing.SwingUtilities.invokeLater(OrdersPanel.this::refresh);
        }
    };
    private boolean m_active;

    /** The rows of the orders: one for each order of the session. */
    private static class OrderRows extends PageModel {
        private static final long serialVersionUID = 1L;

        OrderRows(Layout layout) {
            super(layout, TableLayoutMode.DEFAULT, true);
        }

        @Override
        public Layout getLayout() {
            return getPageLayout();
        }

        @Override
        public Color adjust(Color color) {
            return isActive() ? color : BrightnessUtil.brighten(color);
        }

        @Override
        public Column getRowColumn(int col, int row, ClientContext clientContext) {
            return getLayout() == null ? null : getLayout().getColumn(col, row);
        }

        void reload() {
            List<ClientContext> rows = new ArrayList<ClientContext>();
            for (Quote quote : AppContext.getInstance().getOrders().getAll()) {
                ClientContext row = new ClientContext();
                row.setContract(quote.getContract());
                row.setQuote(quote);
                rows.add(row);
            }
            getRows().clear();
            getRows().addAll(rows);
            fireTableDataChanged();
        }
    }

    /** A column of the order rows, showing one field of each order. */
    private abstract static class OrderColumn extends Column {
        private final String m_header;

        OrderColumn(String header) {
            m_header = header;
        }

        @Override
        public String getHeaderText() {
            return m_header;
        }

        @Override
        public Object valueOf(Object row) {
            Quote quote = row instanceof ClientContext ? ((ClientContext) row).getQuote() : null;
            return quote == null ? "" : value(quote);
        }

        abstract Object value(Quote quote);
    }

    public OrdersPanel(Layout layout) {
        super(new BorderLayout());
        Layout columns = layout != null ? layout : new Layout("Orders");
        if (columns.getColumns().isEmpty()) {
            columns.setColumns(createColumns());
        }
        m_model = new OrderRows(columns);
        m_table = m_model.createTable();
        add(new JScrollPane(m_table), BorderLayout.CENTER);
        m_header.setText("Orders");
    }

    private static Columns createColumns() {
        Columns columns = new Columns();
        columns.add(new OrderColumn("Order") {
            @Override
            Object value(Quote quote) {
                return quote.getDescription();
            }
        });
        columns.add(new OrderColumn("Side") {
            @Override
            Object value(Quote quote) {
                return quote.isLong() ? "BUY" : "SELL";
            }
        });
        columns.add(new OrderColumn("Quantity") {
            @Override
            Object value(Quote quote) {
                return quote.getQuantity();
            }
        });
        columns.add(new OrderColumn("Price") {
            @Override
            Object value(Quote quote) {
                return quote.getPrice();
            }
        });
        columns.add(new OrderColumn("Status") {
            @Override
            Object value(Quote quote) {
                return quote.getStatus();
            }
        });
        return columns;
    }

    public CustomTable getTable() {
        return m_table;
    }

    public PageModel getPageModel() {
        return m_model;
    }

    /** The component that heads the panel where it is shown. */
    public JComponent getHeaderComponent() {
        return m_header;
    }

    /** Starts following the orders of the session. */
    public void activate() {
        if (!m_active) {
            m_active = true;
            AppContext.getInstance().getOrders().addListener(m_orderListener);
        }
        refresh();
    }

    /** Reads the orders again. */
    public void refresh() {
        m_model.reload();
        m_header.setText("Orders (" + m_model.getRowCount() + ")");
    }

    /** Called when the page shows or hides the panel. */
    public void onToggle() {
        if (isVisible()) {
            activate();
        }
    }

    public void dispose() {
        if (m_active) {
            m_active = false;
            AppContext.getInstance().getOrders().removeListener(m_orderListener);
        }
        m_model.destroy();
    }
}
