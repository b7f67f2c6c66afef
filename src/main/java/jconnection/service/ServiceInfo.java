package jconnection.service;

import java.util.Objects;

/**
 * What a market data service is wanted for: a symbol on an exchange, of a security type, from a
 * kind of service.
 */
public final class ServiceInfo {
    private final String m_symbol;
    private final int m_exchangeId;
    private final Object m_secType;
    private final ServiceType m_type;

    /**
     * @param exchangeId the exchange, or -1 for none
     */
    public ServiceInfo(String symbol, int exchangeId, Object secType, ServiceType type) {
        m_symbol = symbol;
        m_exchangeId = exchangeId;
        m_secType = secType;
        m_type = type;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof ServiceInfo)) {
            return false;
        }
        ServiceInfo o = (ServiceInfo) obj;
        return m_exchangeId == o.m_exchangeId && Objects.equals(m_symbol, o.m_symbol)
                && Objects.equals(m_secType, o.m_secType) && m_type == o.m_type;
    }

    @Override
    public int hashCode() {
        return Objects.hash(m_symbol, m_exchangeId, m_secType, m_type);
    }

    @Override
    public String toString() {
        return m_symbol + "@" + m_exchangeId + " " + m_secType + " " + m_type;
    }
}
