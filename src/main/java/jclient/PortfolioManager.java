package jclient;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import jalrotor.def.AccountSpec;

import jfix.AllocationAccount;

import trader.cm.PortfolioListener;
import trader.cm.PortfolioState;

/**
 * The portfolio of the session: whether it has loaded, its default and primary accounts, and the
 * listeners of its updates and of its state, which hear of each change of the session's accounts.
 */
public class PortfolioManager {
    private final AccountModel m_accounts;
    private final List<PortfolioListener> m_updateListeners = new CopyOnWriteArrayList<PortfolioListener>();
    private final List<PortfolioListener> m_stateListeners = new CopyOnWriteArrayList<PortfolioListener>();
    private volatile PortfolioState m_state = PortfolioState.LOADING;
    private final RiskWindowManager m_riskWindows = new RiskWindowManager();
    private final AggregatedPositions m_comboPositions;

    public PortfolioManager(AccountModel accounts) {
        m_accounts = accounts;
        m_comboPositions = new AggregatedPositions(accounts);
        accounts.addChangeHandler(this::onAccountsChanged);
    }

    /**
     * The accounts changed: the portfolio is ready once the session has accounts. The state
     * listeners hear of a new state, the update listeners of every change.
     */
    private void onAccountsChanged() {
        PortfolioState state = m_accounts.isEmpty() ? PortfolioState.LOADING : PortfolioState.READY;
        boolean changed = state != m_state;
        m_state = state;
        if (changed) {
            for (PortfolioListener listener : m_stateListeners) {
                listener.portfolioChanged(state);
            }
        }
        for (PortfolioListener listener : m_updateListeners) {
            listener.portfolioChanged(state);
        }
    }

    public void addUpdateListener(PortfolioListener listener) {
        m_updateListeners.add(listener);
    }

    public void removeUpdateListener(PortfolioListener listener) {
        m_updateListeners.remove(listener);
    }

    /** The listener hears each change of the portfolio, as an update listener does. */
    public void addPortfolioListener(PortfolioListener listener) {
        addUpdateListener(listener);
    }

    public void addStateListener(PortfolioListener listener) {
        m_stateListeners.add(listener);
    }

    public void removeStateListener(PortfolioListener listener) {
        m_stateListeners.remove(listener);
    }

    public PortfolioState getState() {
        return m_state;
    }

    /** The default account of the session; AccountSpec.NONE before the accounts arrive. */
    public AccountSpec getDefaultAccount() {
        AccountSpec spec = m_accounts.getDefaultAccount();
        return spec == null ? AccountSpec.NONE : spec;
    }

    /** The positions of the contracts summed over the accounts. */
    public AggregatedPositions getComboPositions() {
        return m_comboPositions;
    }

    /** As getComboPositions. */
    public AggregatedPositions positions() {
        return m_comboPositions;
    }

    /** The risk windows of the portfolio. */
    public RiskWindowManager getRiskManager() {
        return m_riskWindows;
    }

    /** The views of the portfolio: its risk windows, which a reset closes. */
    public RiskWindowManager getViewManager() {
        return m_riskWindows;
    }

    /** The window the portfolio is shown from: the application's main frame. */
    public MainFrame getMainWindow() {
        return AppContext.getMainFrame();
    }

    /** The primary account: the session's default one, or null before the accounts arrive. */
    public AllocationAccount getPrimaryAccount() {
        return m_accounts.findAccount(m_accounts.getDefaultAccountId());
    }
}
