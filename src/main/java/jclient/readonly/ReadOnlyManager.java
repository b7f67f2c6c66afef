package jclient.readonly;

import jclient.AppContext;

import obtator.jclient.readonly.ReadOnlyContext;
import obtator.jclient.readonly.ReadOnlyListener;

/**
 * The read-only mode of the session as the client's windows see it: whether orders may be sent,
 * the switch between the modes and the login that goes with it.
 */
public final class ReadOnlyManager {
    /** Steers the login panels; it stays false. */
    static boolean branchFlag;

    private static final ReadOnlyManager INSTANCE = new ReadOnlyManager();

    private final obtator.jclient.readonly.ReadOnlyManager m_state = new obtator.jclient.readonly.ReadOnlyManager();
    private volatile boolean m_loginWindowOpen;

    private ReadOnlyManager() {
    }

    public static ReadOnlyManager getInstance() {
        return INSTANCE;
    }

    public ReadOnlyContext getContext() {
        return m_state.getContext();
    }

    /** The trading login window of the switch to read-write was closed. */
    public void onTradingLoginWinClosed() {
        m_loginWindowOpen = false;
        m_state.clearLoginPending();
    }

    /** The trading login succeeded: the session may trade again. */
    public void onTradingLoginSuccess() {
        m_loginWindowOpen = false;
        m_state.clearLoginPending();
        m_state.setReadOnly(false);
    }

    /** Marks the read-only mode active or not, as the login that switches the connection does. */
    public void setReadOnlyActive(boolean active) {
        m_state.setReadOnlyActive(active);
    }

    /** Marks that the saved read-only login is restored after the trading login was cancelled. */
    public void setRestoringReadOnly(boolean restoring) {
        m_state.setRestoringReadOnly(restoring);
    }

    public static boolean isReadOnly() {
        return INSTANCE.m_state.isReadOnly();
    }

    public static void addListener(ReadOnlyListener listener) {
        INSTANCE.m_state.addListener(listener);
    }

    public static void removeListener(ReadOnlyListener listener) {
        INSTANCE.m_state.removeListener(listener);
    }

    /**
     * Switches between the modes: to read-only at once; to read-write through the trading login,
     * unless its window is already open.
     */
    public static void switchMode() {
        ReadOnlyManager manager = INSTANCE;
        if (!isReadOnly()) {
            manager.m_state.setReadOnly(true);
        } else if (!manager.m_loginWindowOpen) {
            manager.m_loginWindowOpen = true;
            new TradingLoginWindow("Trading Login", AppContext.getInstance().getUser()).activate();
        }
    }
}
