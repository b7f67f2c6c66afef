package scanner.sidecar.vehicle;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import feature.ssoserver.SsoAction;

/**
 * The lines of a service restriction: one label for each service that the user's permissions
 * name. Its action key is the portal page where the services are managed.
 */
class ServiceRestrictionLines implements Iterable<String> {
    final String actionKey = SsoAction.SUBSCRIPTION_MANAGEMENT.getPage();

    final ServiceRestrictionSelector owner;

    private final List<String> m_labels = new ArrayList<String>();

    ServiceRestrictionLines(ServiceRestrictionSelector owner, Collection<?> services) {
        this.owner = owner;
        if (services != null) {
            for (Object service : services) {
                m_labels.add(String.valueOf(service));
            }
        }
    }

    @Override
    public Iterator<String> iterator() {
        return m_labels.iterator();
    }
}
