package portfolio.model;

import jalrotor.def.AccountSpec;

import java.util.HashMap;
import java.util.Map;

import javax.swing.SwingUtilities;

import jalrotor.models.Callback;

import jclient.AppContext;

import jutils.async.ResultCallback;

import talrenex.PositionCalculator;

/**
 * Keeps the chart of a model up to date: the data of each account shown is read again when the
 * account is refreshed, and the chart hears it on the event thread.
 */
class ChartController {
    private final Callback<AccountData> m_chart;
    private final Map<AccountSpec, AccountData> m_data = new HashMap<AccountSpec, AccountData>();

    ChartController(Callback<AccountData> chart) {
        m_chart = chart;
    }

    /** Has the account's data read again once the events at hand are handled. */
    void scheduleRefresh(AccountSpec account) {
        SwingUtilities.invokeLater(new AccountRefreshTask(this, account));
    }

    /** The data read last for the account, or null before the first refresh. */
    AccountData getData(AccountSpec account) {
        synchronized (m_data) {
            return m_data.get(account);
        }
    }

    private void requestData(final AccountSpec account) {
        final AppContext app = AppContext.getInstance();
        app.getServices().getAccountDataProcessor().requestAccountData(account, new ResultCallback<PositionCalculator>() {
            @Override
            public void onResult(PositionCalculator positions) {
                final AccountData data = new AccountData(positions, app.getAccountModel().getBalances(account.getAccountId()));
                synchronized (m_data) {
                    m_data.put(account, data);
                }
                SwingUtilities.invokeLater(new Runnable() {
                    @Override
                    public void run() {
                        m_chart.execute(data);
                    }
                });
            }
        });
    }

    static void refresh(ChartController controller, AccountSpec account) {
        controller.requestData(account);
    }
}
