package portfolio;

import java.awt.FlowLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;

import jalrotor.def.AccountSpec;

import jclient.AppContext;

import jfix.BalanceList;

import jutils.ResultCallback;

/**
 * The line below the portfolio table: the net liquidation and the cash of the account the window
 * shows, kept up to date as the balances arrive.
 */
public class SummaryPanel extends JPanel {
    private static final long serialVersionUID = 1L;

    private final ViewContext m_ui;
    private final PortfolioConfig m_config;
    private final JLabel m_netLiquidation = new JLabel();
    private final JLabel m_cash = new JLabel();
    private AccountSpec m_account;
    private final ResultCallback<BalanceList> m_balanceListener = new ResultCallback<BalanceList>() {
        @Override
        public void onResult(BalanceList balances) {
            javax.swing.SwingUtilities.invokeLater(SummaryPanel.this::refresh);
        }
    };

    public SummaryPanel(ViewContext ui, PortfolioConfig config) {
        super(new FlowLayout(FlowLayout.LEFT, 12, 2));
        m_ui = ui;
        m_config = config;
        add(m_netLiquidation);
        add(m_cash);
        reload();
    }

    /** Follows the balances of the account that is selected now. */
    public void reload() {
        AppContext app = AppContext.getInstance();
        AccountSpec account = app.getSelectedAccount();
        if (m_account != null) {
            app.getAccountModel().unsubscribe(m_account, m_balanceListener);
        }
        m_account = AccountSpec.isEmpty(account) ? null : account;
        if (m_account != null) {
            app.getAccountModel().subscribe(m_account, m_balanceListener);
        }
        refresh();
    }

    /** Shows the values the account model holds now. */
    public void refresh() {
        AppContext app = AppContext.getInstance();
        double netLiq = Double.MAX_VALUE;
        double cash = Double.MAX_VALUE;
        if (m_account != null) {
            netLiq = app.getAccountModel().forSpec(m_account).valueForKey("NetLiquidation");
            cash = app.getAccountModel().forSpec(m_account).valueForKey("TotalCashValue");
        }
        m_netLiquidation.setText("Net Liquidation: " + format(netLiq));
        m_cash.setText("Cash: " + format(cash));
        setVisible(m_config.isMarketValueVisible() || m_account != null);
    }

    private static String format(double value) {
        return value == Double.MAX_VALUE || Double.isNaN(value) ? "-" : String.format("%,.2f", value);
    }

    /** Keeps the panel's state with the window's settings. */
    public void storeSettings() {
        m_ui.save();
    }

    public void dispose() {
        if (m_account != null) {
            AppContext.getInstance().getAccountModel().unsubscribe(m_account, m_balanceListener);
            m_account = null;
        }
    }
}
