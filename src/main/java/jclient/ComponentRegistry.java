package jclient;

import javax.naming.NameNotFoundException;

import cybezo.OrderLookup;

/**
 * The named components of the session as the features look them up: a name that nothing is
 * registered under is an error of the caller. The services that the features reach through it
 * are the session's.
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

    /** The component registered under the name, or null when there is none. */
    public Object service(String name) {
        return m_services.lookup(name);
    }

    /** The positions that the accounts hold in combo contracts. */
    public feature.combo.position.ComboPositionService comboPositionStore() {
        return AppContext.getInstance().getComboPositionService();
    }

    /** Registers a component under its name; a later registration replaces it. */
    public void register(String name, Object component) {
        m_services.register(name, component);
    }

    /** Removes the component registered under the name; returns it, or null when there was none. */
    public Object unregister(String name) {
        return m_services.unregister(name);
    }

    public AdjustmentService adjustmentService() {
        return m_services.adjustmentService();
    }

    public SpecAdjuster specAdjuster() {
        return m_services.specAdjuster();
    }

    public BondFactors bondFactors() {
        return m_services.bondFactors();
    }

    public OrderLookup orderLookup() {
        return m_services.orderLookup();
    }
}
