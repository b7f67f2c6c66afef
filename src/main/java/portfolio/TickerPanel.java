package portfolio;

import java.awt.BorderLayout;
import java.awt.Component;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.event.ListSelectionListener;

import jclient.ClientContext;
import jclient.CustomTable;

import jcolumn.Layout;

import trader.rebalance.portfolio.PortfolioRow;

/**
 * The ticker line of the portfolio page: the position selected in the page's table, with its
 * quantity, price and market value.
 */
public class TickerPanel extends JPanel {
    private static final long serialVersionUID = 1L;

    private final PortfolioContext m_model;
    private final CustomTable m_table;
    private final JLabel m_ticker = new JLabel(" ");
    private final ListSelectionListener m_selectionListener = event -> {
        if (!event.getValueIsAdjusting()) {
            showSelected();
        }
    };

    public TickerPanel(PortfolioMainPanel panel, ViewContext ui) {
        super(new BorderLayout());
        m_model = panel.getContext();
        m_table = m_model.getTable();
        add(m_ticker, BorderLayout.CENTER);
        m_table.getSelectionModel().addListSelectionListener(m_selectionListener);
        m_model.start();
    }

    public PortfolioContext getModel() {
        return m_model;
    }

    private void showSelected() {
        int index = m_table.getSelectedRow();
        ClientContext row = index >= 0 && index < m_model.getRows().size() ? m_model.getRows().get(index) : null;
        if (row instanceof PortfolioRow) {
            PortfolioRow position = (PortfolioRow) row;
            m_ticker.setText(String.format("%s  %,.0f @ %s  =  %s", position.getSymbol(), position.getPositionSize(),
                    format(position.getPrice()), format(position.getMarketValue())));
        } else {
            m_ticker.setText(" ");
        }
    }

    private static String format(double value) {
        return value == Double.MAX_VALUE || Double.isNaN(value) ? "-" : String.format("%,.2f", value);
    }

    /** Shows the columns of the layout. */
    public void applyLayout(Layout layout) {
        if (layout != null && layout != m_model.getLayout()) {
            m_model.getLayout().setColumns(layout.getColumns());
        }
        updateLayout();
    }

    /** Lays the table out again after its columns changed. */
    public void updateLayout() {
        m_model.relayout();
        m_model.fireTableStructureChanged();
        showSelected();
    }

    public void setTickerVisible(boolean visible) {
        m_ticker.setVisible(visible);
        revalidate();
    }

    public List<Component> getFocusComponents() {
        List<Component> components = new ArrayList<Component>();
        components.add(m_table);
        return components;
    }

    public void dispose() {
        m_table.getSelectionModel().removeListSelectionListener(m_selectionListener);
        m_model.destroy();
    }
}
