package portfolio;

import java.awt.BorderLayout;
import java.awt.Component;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;

import jclient.RowData;

import jcolumn.portfolio.PositionValueColumn;

/**
 * The selector of the investment and reallocation pages: it lays out their tables and drops the
 * orders they prepared when the page is left.
 */
public class FilterSelectorModel {

    /** The market value of a position row. */
    public static final MarketValue MARKET_VALUE = new MarketValue();

    private final PortfolioContext m_context;

    /**
     * The market value column of the model rows: the quantity held at the row's market price.
     */
    public static class MarketValue implements PositionValueColumn {
        @Override
        public double getGreekValue(RowData row, boolean considerUpdates) {
            if (row == null || row.getContract() == null) {
                return Double.MAX_VALUE;
            }
            double price = row.getQuote() == null ? Double.MAX_VALUE : row.getQuote().getPrice();
            double quantity = row.getPositionSize();
            if (price == Double.MAX_VALUE || Double.isNaN(price) || quantity == Double.MAX_VALUE) {
                return Double.MAX_VALUE;
            }
            return quantity * price * row.getContract().getMultiplier();
        }

        public double getValue(RowData row) {
            return getGreekValue(row, false);
        }
    }

    FilterSelectorModel(PortfolioContext context) {
        m_context = context;
    }

    /** The page that shows the table under the selector. */
    public Component createPanel(JTable table) {
        JPanel panel = new JPanel(new BorderLayout());
        panel.add(new JScrollPane(table), BorderLayout.CENTER);
        return panel;
    }

    /** Drops the orders that the investment and reallocation pages prepared. */
    public void onCancelAllInvestmentOrders() {
        m_context.getInvestmentModel().reset();
        m_context.getReAllocationModel().reset();
    }
}
