package jconnection.service;

/**
 * The key of a service connection; services for equal infos share one key.
 */
public final class ServiceKey {
    private final ServiceInfo m_info;

    public ServiceKey(ServiceInfo info) {
        m_info = info;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof ServiceKey && ((ServiceKey) obj).m_info.equals(m_info);
    }

    @Override
    public int hashCode() {
        return m_info.hashCode();
    }

    @Override
    public String toString() {
        return m_info.toString();
    }
}
