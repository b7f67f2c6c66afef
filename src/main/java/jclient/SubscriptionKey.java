package jclient;

import java.util.Objects;

/**
 * Names who holds a subscription: a key and the scope it belongs to. Equal keys stand for the
 * same subscriber, so subscribing twice under one key holds one subscription.
 */
public class SubscriptionKey {
    private final String m_key;
    private final String m_scope;

    public SubscriptionKey(String key, String scope) {
        m_key = key;
        m_scope = scope;
    }

    /** The account or item that the subscription is for. */
    public String getKey() {
        return m_key;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof SubscriptionKey) || o.getClass() != getClass()) {
            return false;
        }
        SubscriptionKey k = (SubscriptionKey) o;
        return Objects.equals(m_key, k.m_key) && Objects.equals(m_scope, k.m_scope);
    }

    @Override
    public int hashCode() {
        return Objects.hash(m_key, m_scope);
    }

    @Override
    public String toString() {
        return m_scope + ":" + m_key;
    }
}
