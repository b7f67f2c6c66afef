package jclient.action;

import jclient.CloseableFrame;

/**
 * The frame that a menu's actions work in and the frame that owns their dialogs.
 */
public class ClientActionContext {
    private final CloseableFrame m_frame;
    private final CloseableFrame m_owner;

    public ClientActionContext(CloseableFrame frame, CloseableFrame owner) {
        m_frame = frame;
        m_owner = owner;
    }

    public CloseableFrame getFrame() {
        return m_frame;
    }

    public CloseableFrame getOwner() {
        return m_owner;
    }
}
