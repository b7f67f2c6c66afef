package scanner.permission;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * The services a restricted scanner feature needs.
 */
public class ServicePermissions {
    private final Set<String> m_services = new LinkedHashSet<String>();

    public ServicePermissions(Set<String> services) {
        if (services != null) {
            m_services.addAll(services);
        }
    }

    public Set<String> getServices() {
        return m_services;
    }

    public boolean isRestricted() {
        return !m_services.isEmpty();
    }
}
