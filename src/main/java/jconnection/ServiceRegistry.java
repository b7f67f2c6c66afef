package jconnection;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import jconnection.service.ServiceInfo;
import jconnection.service.ServiceKey;
import jconnection.service.ServiceType;

import jmdclient.MarketDataListener;

/**
 * The services of a session, by name, and the keys of the market data services it connects to.
 */
public class ServiceRegistry {
    private final Map<String, Object> m_services = new ConcurrentHashMap<String, Object>();
    private final Map<ServiceInfo, ServiceKey> m_keys = new ConcurrentHashMap<ServiceInfo, ServiceKey>();

    /** Registers the service under the name of its type, replacing one registered before. */
    public void register(Object service, ServiceType type) {
        m_services.put(type.getName(), service);
    }

    /** The service registered under the name; null if there is none. */
    public Object lookup(String name) {
        return m_services.get(name);
    }

    /** Takes the listener out of the registry wherever it is registered. */
    public void unsubscribe(MarketDataListener listener) {
        m_services.values().removeIf(s -> s == listener);
    }

    /** The key of the service for the info; equal infos get the same key. Null for no info. */
    public ServiceKey getKey(ServiceInfo info) {
        return info == null ? null : m_keys.computeIfAbsent(info, ServiceKey::new);
    }
}
