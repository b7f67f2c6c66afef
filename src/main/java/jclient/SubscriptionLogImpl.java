package jclient;

import jutils.ErrorLog;

/**
 * Writes the subscription events of the contracts to the trace log, named after the class of
 * the subscriber that registered it.
 */
public class SubscriptionLogImpl implements SubscriptionLog {
    private final String m_owner;

    public SubscriptionLogImpl(Class<?> owner) {
        m_owner = owner.getSimpleName();
    }

    @Override
    public void log(MarketDataContract contract, String event) {
        ErrorLog.trace(m_owner + ": " + event + " " + contract);
    }
}
