package obtator.jclient;

import obtator.belvalio.SettingsStore;

/**
 * Whether a second-factor notice waits to be shown in the passcode dialog: Logon/SecondFactorPending.
 */
public class SecondFactorState {
    private static final String KEY = "SecondFactorPending";

    private boolean m_pending;

    public SecondFactorState(boolean pending) {
        m_pending = pending;
    }

    public static SecondFactorState load(SettingsStore store) {
        return new SecondFactorState(store.getFlag("Logon", KEY));
    }

    public boolean hasPendingFactor() {
        return m_pending;
    }

    public void clearPendingFactor() {
        m_pending = false;
    }

    public void store(SettingsStore store) {
        store.setBoolean("Logon", KEY, m_pending);
    }
}
