package jclient;

import java.util.EventObject;

/**
 * Rows or orders are cancelled by an action; the event names the action and its source.
 */
public class CancelEvent extends EventObject {
    private static final long serialVersionUID = 1L;

    private final Cancellable m_action;

    public CancelEvent(Object source, Cancellable action) {
        super(source);
        m_action = action;
    }

    public CancelSource$CancelTag getTag() {
        return m_action.getCancelTag();
    }
}
