package portfolio;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.util.Map;
import java.util.TreeMap;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import belvalio.IContentProvider;

import jalrotor.PortfolioType;

/**
 * A portfolio of the window: the table of its positions, for the portfolio held here, and the
 * cash it holds in each currency.
 */
public class PortfolioSectionPanel extends JPanel {
    private static final long serialVersionUID = 1L;

    private final ViewContext m_ui;
    private final PortfolioConfig m_config;
    private final PortfolioType m_type;
    private final JPanel m_cash = new JPanel(new GridLayout(0, 2, 12, 2));

    public PortfolioSectionPanel(ViewContext ui, PortfolioConfig config, PortfolioType type) {
        super(new BorderLayout());
        m_ui = ui;
        m_config = config;
        m_type = type;
        if (type == PortfolioType.IB && ui.getAccountInfo().getTable() != null) {
            add(new JScrollPane(ui.getAccountInfo().getTable()), BorderLayout.CENTER);
        }
        add(m_cash, BorderLayout.SOUTH);
        refresh();
    }

    /** Shows the cash of the portfolio by currency, in the order of the currency codes. */
    public void refresh() {
        m_cash.removeAll();
        Map<String, Double> cash = new TreeMap<String, Double>(m_type.currencyPositionMap());
        for (Map.Entry<String, Double> entry : cash.entrySet()) {
            m_cash.add(new JLabel(entry.getKey()));
            m_cash.add(new JLabel(String.format("%,.2f", entry.getValue())));
        }
        revalidate();
        repaint();
    }

    /** Whether the portfolio is one that the settings show even while it is empty. */
    public boolean isConfigured() {
        return m_type == PortfolioType.IB || m_config.isSplitCash();
    }

    public void saveSettings(IContentProvider contentProvider) {
        m_ui.save();
    }

    public void dispose() {
        removeAll();
    }
}
