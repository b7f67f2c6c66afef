package portfolio.model;

import java.awt.BorderLayout;
import java.util.Map;

import javax.swing.JButton;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.ListSelectionModel;

import ji18n.Language;

import feature.wizard.Refreshable;

import jclient.MarketDataContract;

/**
 * The contracts of a positions transfer with their mark prices, in a pane that layouts can shrink,
 * and a button that refreshes the wizard.
 */
class PortfolioView extends JPanel {
    private final Refreshable m_refresher;

    PortfolioView(PositionsTransferWizard wizard, Refreshable refresher) {
        super(new BorderLayout());
        m_refresher = refresher;
        JList<String> contracts = new JList<String>(describeContracts(wizard));
        contracts.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        add(new MinSizeScrollPane(this, contracts), BorderLayout.CENTER);
        JButton refresh = new JButton(Language.get("Refresh"));
        refresh.addActionListener(new RefreshActionListener(this, wizard));
        add(refresh, BorderLayout.SOUTH);
    }

    /** One line a contract: its symbol and the mark price, or "-" while it is not known. */
    private static String[] describeContracts(PositionsTransferWizard wizard) {
        Map<?, ?> prices = PositionsTransferWizard.getMarkPrices(wizard);
        String[] lines = new String[prices.size()];
        int index = 0;
        for (Map.Entry<?, ?> entry : prices.entrySet()) {
            double price = AccountRates.accessPrice((AccountRates) entry.getValue());
            lines[index++] = ((MarketDataContract) entry.getKey()).getSymbol() + "  "
                    + (price == Double.MAX_VALUE ? "-" : PositionsTransferWizard.atLeastMinimum(price));
        }
        return lines;
    }

    static Refreshable getRefresher(PortfolioView view) {
        return view.m_refresher;
    }
}
