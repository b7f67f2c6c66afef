package jclient;

import elrelin.ProcessEvent;

/**
 * A request for the combo definitions of a symbol made from a window: the answer goes to the
 * listener while the window is still open.
 */
public class ComboSecDefRequest implements ProcessListener {
    private final ClientFrame m_source;
    private final ProcessListener m_listener;

    public ComboSecDefRequest(ClientFrame source, ProcessListener listener) {
        m_source = source;
        m_listener = listener;
    }

    @Override
    public void process(ProcessEvent event) {
        if (m_source == null || m_source.isDisplayable()) {
            m_listener.process(event);
        }
    }
}
