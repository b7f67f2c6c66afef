package portfolio.model;

import java.awt.BorderLayout;

import javax.swing.JPanel;
import javax.swing.JScrollPane;

import ji18n.Language;

import jtable.basic.ClientTableModel;
import jtable.basic.IColumn;

/**
 * The mark prices of the contracts of a positions transfer, in a table of fixed width: the symbol
 * and the price at which the positions move.
 */
class AccountRatesPanel extends JPanel {
    private final RatesModel m_model = new RatesModel();

    AccountRatesPanel(PositionsTransferWizard wizard) {
        super(new BorderLayout());
        for (Object rates : PositionsTransferWizard.getMarkPrices(wizard).values()) {
            m_model.addRow(rates);
        }
        add(new JScrollPane(new FixedWidthTable(this, m_model, null)), BorderLayout.CENTER);
    }

    /** One row a contract; the price is blank while it is not known. */
    private static final class RatesModel extends ClientTableModel<AccountRates> {
        private static final long serialVersionUID = 1L;

        private final IColumn<AccountRates, String> m_symbol = new RatesColumn("Symbol") {
            @Override
            public String valueOf(AccountRates rates) {
                return rates.getContract().getSymbol();
            }
        };
        private final IColumn<AccountRates, String> m_price = new RatesColumn("Price") {
            @Override
            public String valueOf(AccountRates rates) {
                double price = AccountRates.accessPrice(rates);
                return price == Double.MAX_VALUE ? "" : String.valueOf(PositionsTransferWizard.atLeastMinimum(price));
            }
        };

        @Override
        public IColumn getColumn(int column, int row) {
            return column == 0 ? m_symbol : m_price;
        }

        @Override
        public int getColumnCount() {
            return 2;
        }

        @Override
        public String getColumnName(int column) {
            return getColumn(column, 0).getHeaderText();
        }
    }

    private abstract static class RatesColumn implements IColumn<AccountRates, String> {
        private final String m_header;
        private boolean m_shown = true;

        RatesColumn(String key) {
            m_header = Language.get(key);
        }

        @Override
        public boolean shown() {
            return m_shown;
        }

        @Override
        public void setShown(boolean shown) {
            m_shown = shown;
        }

        @Override
        public String getHeaderText() {
            return m_header;
        }
    }
}
