package jconnection.service;

/**
 * A kind of data service a client registers and connects to.
 */
public final class ServiceType {
    public static final ServiceType DEFAULT = new ServiceType("DEFAULT");
    public static final ServiceType HISTORICAL_DATA = new ServiceType("HISTORICAL_DATA");

    private final String m_name;

    private ServiceType(String name) {
        m_name = name;
    }

    public String getName() {
        return m_name;
    }

    @Override
    public String toString() {
        return m_name;
    }
}
