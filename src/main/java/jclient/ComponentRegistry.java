package jclient;

import javax.naming.NameNotFoundException;

/**
 * The named components of the session as the features look them up: a name that nothing is
 * registered under is an error of the caller.
 */
public class ComponentRegistry {
    private final ClientServices m_services;

    public ComponentRegistry(ClientServices services) {
        m_services = services;
    }

    /** The component registered under the name. */
    public Object lookup(String name) throws NameNotFoundException {
        Object component = m_services.lookup(name);
        if (component == null) {
            throw new NameNotFoundException(name);
        }
        return component;
    }
}
