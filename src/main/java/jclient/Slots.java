package jclient;

import trader.common.SecondaryWindowSlot;

/**
 * The numbered slots of the secondary windows of one kind.
 */
public class Slots {
    private final Desktop m_desktop;
    private final String m_name;

    Slots(Desktop desktop, String name) {
        m_desktop = desktop;
        m_name = name;
    }

    /** A free slot of the kind, reserved for the caller. */
    public SecondaryWindowSlot nextFree() {
        return m_desktop.findFreeSlot(m_name);
    }
}
