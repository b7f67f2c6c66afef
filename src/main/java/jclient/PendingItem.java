package jclient;

import jfix.PendingType;

/**
 * Content of a kind that the desktop keeps ready to be opened as a tab.
 */
public class PendingItem {
    private final PendingType m_type;

    public PendingItem(PendingType type) {
        m_type = type;
    }

    public PendingType getType() {
        return m_type;
    }
}
